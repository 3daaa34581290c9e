/*
 * Shows a fixed, unpaged list of the customers carried in a NewsInteractEntity passed through the
 * launch intent. getIntent2Me serializes the entity into the extra that onCreate reads back.
 * initLayoutViews binds its customers, icon and description to a vertical RecyclerView and puts
 * the count in the title. An entity with no customers closes the screen at once.
 */
package com.cyrotec.app.mass.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.UserAuthActivity;
import com.cyrotec.app.mass.user.adapter.FollowerListAdapter;
import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.stat.annotation.PageInfo;

import java.util.Date;

@PageInfo(business = "jishi", owner = "李华", pageName = "用户-关注我的人", pageSubtitle = "")
public class FollowersListActivity extends UserAuthActivity {

    /**
     * Extra key shared by getIntent2Me, which writes the entity, and onCreate, which reads it.
     */
    public static String EXTRA_NEWS_INTERACT = "news_interact";
    public NBSTraceUnit _nbs_trace;

    RecyclerView recyclerView;
    FollowerListAdapter adapter;
    NewsInteractEntity entity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follower_list_layout);

        // The entity is put there by getIntent2Me, and initLayoutViews reads its fields right away
        // without a null check, so launches must supply it.
        entity = (NewsInteractEntity) getIntent().getSerializableExtra(EXTRA_NEWS_INTERACT);
        initLayoutViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initLayoutViews() {

        // finish returns before any view setup, so recyclerView and adapter stay null when the
        // customer list is empty or absent.
        if (entity.customers == null || entity.customers.size() == 0) {
            finish();
            return;
        }
        // The title is the customer count followed by a fixed suffix; for example, 3 customers
        // give "3人关注".
        setTitleText(entity.customers.size()
                + "人关注");
        recyclerView = (RecyclerView) findViewById(R.id.rl_follower);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The entity's icon and description go to the adapter along with the layout manager, and
        // the rows come from the updateData call that follows.
        adapter = new FollowerListAdapter(this, layoutManager, entity.icon, entity.desc);
        recyclerView.setAdapter(adapter);
        adapter.updateData(entity.customers);
        Date date = new Date();

    }

    /**
     * Stores the entity under EXTRA_NEWS_INTERACT. Launching through this method is what gives
     * onCreate the extra it depends on.
     */
    public static Intent getIntent2Me(NewsInteractEntity entity) {
        Intent myIntent = PluginActivity.newIntent(FollowersListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(FollowersListActivity.EXTRA_NEWS_INTERACT, entity);
        myIntent.putExtras(bundle);
        return myIntent;
    }

    /**
     * This and the lifecycle overrides below add only the performance agent's hooks around the
     * super calls.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
