/*
 * Shows a user's credit summary (a review count or placeholder, a star-level icon and a score)
 * from a CreditEntity, and opens the received-comment list for the stored user id when tapped. The
 * constructor inflates the layout and binds the child views before setData runs, so setData can be
 * called again later to refresh the same views.
 */
package com.cyrotec.app.mass.user.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.activity.UserReceivedCommentListActivity;
import com.cyrotec.app.mass.user.apiEntity.CreditEntity;
import com.cyrotec.app.plugin.common.util.XClickUtil;

/**
 * 信誉积分
 */
public class UserCreditView extends LinearLayout {
    private TextView assessmentText;
    private ImageView starImage;
    private TextView scoreText;
    /**
     * Read by the click handler at tap time; the one-argument constructor leaves it at 0.
     */
    long userId;

    /**
     * Indexed directly by show_star5, so that value must lie in 0..5; for example, 3 selects
     * assessment_level3.
     */
    public static final int[] levelIcons = {
            R.drawable.assessment_level0,
            R.drawable.assessment_level1,
            R.drawable.assessment_level2,
            R.drawable.assessment_level3,
            R.drawable.assessment_level4,
            R.drawable.assessment_level5
    };


    public UserCreditView(Context context) {
        // A null entity makes setData return early, so only the layout and click handler are set
        // up.
        this(context, null, 0);
    }

    public UserCreditView(Context context, CreditEntity entity, long uid) {
        super(context);
        this.userId = uid;
        initViews();
        setData(entity);
    }

    public void setData(CreditEntity entity) {
        if (entity == null) {
            return;
        }

        // A positive count wins; with no count and a zero score the placeholder is shown; with no
        // count but a nonzero score the earlier text is kept.
        if (entity.assessment_num > 0) {
            assessmentText.setText(entity.assessment_num + "个评价");
        } else if (entity.show_score5 == 0d) {
            assessmentText.setText("暂无评价");
        }

        starImage.setImageResource(levelIcons[entity.show_star5]);

        // A zero score leaves whatever text the score view already had.
        if (entity.show_score5 != 0d) {
            scoreText.setText("" + entity.show_score5);
        }

    }

    private void initViews() {
        inflate(getContext(), R.layout.view_user_credit, this);
        assessmentText = (TextView) findViewById(R.id.tv_user_credit_num);
        scoreText = (TextView) findViewById(R.id.tv_user_credit);
        starImage = (ImageView) findViewById(R.id.iv_user_credit_star);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that XClickUtil reports as a fast double click are dropped before any
                // intent is built.
                if(XClickUtil.isFastDoubleClick(hashCode(),v)){
                    return;
                }
                Intent intent2Me = UserReceivedCommentListActivity.getIntent2Me(userId + "");
                v.getContext().startActivity(intent2Me);
            }
        });
    }


}
