/*
 * Shows a video player screen: the JSON string in the "bigPic" intent extra is parsed into a
 * BigPicEntity, passed as the parcelable argument "big_pic" to a RecordPlayerFragment, and placed
 * into R.id.main. The fragment instance is saved and restored under one shared key, and back
 * presses go to it.
 */
package com.cyrotec.app.mass.user.activity;

import android.os.Bundle;

import com.cyrotec.app.stat.annotation.PageID;
import com.cyrotec.app.stat.annotation.PageName;
import com.cyrotec.app.mass.apiEntity.BigPicEntity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.fragment.RecordPlayerFragment;
import com.cyrotec.app.util.JsonHelper;
import com.cyrotec.app.util.ToastUtil;

@PageName(value = "录制视频中心")
@PageID(value = "record_player_page")
public class RecordVideoActivity extends UserAuthActivity {

    private RecordPlayerFragment playerFragment;
    private BigPicEntity bigPicEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recod_video_layout);
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar);

        Bundle bundle = new Bundle();

        // Without this extra, a toast is shown and the activity finishes without adding any
        // fragment.
        if (getIntent().hasExtra("bigPic")) {
            bigPicEntity = (BigPicEntity) JsonHelper.fromJson(getIntent().getStringExtra("bigPic"), BigPicEntity.class);
            bundle.putParcelable("big_pic", bigPicEntity);

            // On recreation, the fragment saved by onSaveInstanceState is reused rather than
            // recreated.
            if (savedInstanceState != null) {
                playerFragment = (RecordPlayerFragment) getSupportFragmentManager().getFragment( savedInstanceState, "RecordPlayerFragment");
            } else {
                playerFragment = RecordPlayerFragment.newInstance();
            }
            playerFragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().replace(R.id.main, playerFragment).commit();

        } else {
            ToastUtil.show( "视频格式错误");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        getSupportFragmentManager().putFragment(savedInstanceState, "RecordPlayerFragment", playerFragment);
    }

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the player fragment
        if (playerFragment!=null) {
            playerFragment.handleBackPressed();
        }
    }
}
