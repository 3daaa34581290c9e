/*
 * Shows a feed of news and interaction entries in a RecyclerView, mapping each entity's type
 * string to one of six view type codes. initViewHolder builds an AdvertFrameLayout for each code
 * and adds one child view tagged "child". configViewHolder finds that child by its tag and casts
 * it using the same grouping of types. The two methods must keep that grouping in step: the
 * single-style types share NewsInteractSingleView and the multiple-style types share
 * NewsInteractMultipleView.
 */
package com.cyrotec.app.mass.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrotec.app.mass.user.apiEntity.NewsInteractEntity;
import com.cyrotec.app.mass.user.view.NewsDateTimeItemView;
import com.cyrotec.app.mass.user.view.NewsInteractMultipleView;
import com.cyrotec.app.mass.user.view.NewsInteractSingleView;
import com.cyrotec.app.plugin.common.adapter.BaseRecyclerViewAdapter;
import com.cyrotec.app.plugin.common.view.AdvertFrameLayout;

public class NewsCenterAdapter extends BaseRecyclerViewAdapter {


    public static String typeText ="text";
    public static String typeDynamicSingle = "dynamic_single_interaction";
    public static String typeDynamicMultiple = "dynamic_multiple_interaction";
    public static String typeCollectedMultiple = "collected_multiple";
    public static String typeCollectedSingle = "collected_single";
    public static String typeCall = "call";

    /**
     * The codes run from 100 to 105, and 0 is left for types that have no mapping.
     */
    private int dateTimeViewType = 100;
    private int singleViewType = 101;
    private int multipleViewType = 102;
    private int collectedMultipleViewType = 103;
    private int collectedSingleViewType = 104;
    private int callViewType = 105;

    public NewsCenterAdapter(Context context, LinearLayoutManager layoutManager) {
        super(context, layoutManager);
    }

    @Override
    public int getDataViewType(int position) {

        NewsInteractEntity entity  = (NewsInteractEntity) dataItemList.get(position);
        if (typeText.equals(entity.type)){
            return dateTimeViewType;
        }else if (typeDynamicSingle.equals(entity.type)){
            return singleViewType;
        }else if (typeDynamicMultiple.equals(entity.type)){
            return multipleViewType;
        }else if (typeCollectedMultiple.equals(entity.type)){
            return collectedMultipleViewType;
        }else if (typeCollectedSingle.equals(entity.type)){
            return collectedSingleViewType;
        }else if (typeCall.equals(entity.type)){
            return callViewType;
        }
        // An unknown or null type falls through to 0; for example, type "video" yields 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder initViewHolder(ViewGroup parent, int viewType) {
        // The wrapper is built for every code, so even unmapped rows get a holder, only without a
        // child.
        AdvertFrameLayout frameLayout = new AdvertFrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            if (viewType == dateTimeViewType){
                View child = new NewsDateTimeItemView(context);
                // Tagged so configViewHolder can find it without the holder keeping a reference.
                child.setTag("child");
                frameLayout.addView(child);
            }else if (viewType == singleViewType || viewType == callViewType || viewType == collectedSingleViewType ){
                View child = new NewsInteractSingleView(context);
                child.setTag("child");
                frameLayout.addView(child);
            }else if (viewType == collectedMultipleViewType ||viewType == multipleViewType){
                View child = new NewsInteractMultipleView(context);
                child.setTag("child");
                frameLayout.addView(child);
            }

        return new MyViewHolder(frameLayout);
    }

    @Override
    public void configViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsInteractEntity entity  = (NewsInteractEntity) dataItemList.get(position);
        AdvertFrameLayout frameLayout = (AdvertFrameLayout) holder.itemView;
        // setData runs before the child check, so the wrapper gets the entity even for rows with
        // no child.
        frameLayout.setData(entity, 1001);

        View child = holder.itemView.findViewWithTag("child");
        // Rows with code 0 have no child and stop here.
        if (child == null){
            return;
        }


        if (typeText.equals(entity.type)){
            ((NewsDateTimeItemView)child).setUpView(entity);
        }else if (  typeDynamicSingle.equals(entity.type) || typeCall.equals(entity.type) || typeCollectedSingle.equals(entity.type)){
            ((NewsInteractSingleView)child).setUpView(entity);
        }else if (typeCollectedMultiple.equals(entity.type) ||typeDynamicMultiple.equals(entity.type)){
            ((NewsInteractMultipleView)child).setUpView(entity);
        }

    }

    @Override
    public int getDataViewTypeCount() {
        // Counts the six mapped codes, 100 to 105.
        return 6;
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
