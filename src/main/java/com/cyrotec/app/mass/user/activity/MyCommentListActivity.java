/*
 * Builds the my-comments page in code: a bar on top over a pull-up list that pages through
 * EvaluationApi. The bar holds status tabs for list types 2 and 3, and otherwise time and score
 * sort cells plus a guide tab. The fields commentListType, commentStatus and orderType choose the
 * request in fetch, so each reload and each load-more goes through that one method with an offset:
 * 0 for a fresh first page, or the current list size for the next one. The inner adapter builds
 * its rows from commentList. A RESULT_OK from any activity started for a result reloads the first
 * page.
 */
package com.cyrotec.app.mass.user.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cyrotec.app.dynamicload.pluginConnector.PluginActivity;
import com.cyrotec.app.internet.api.IAPICallback;
import com.cyrotec.app.mass.user.R;
import com.cyrotec.app.mass.user.api.EvaluationApi;
import com.cyrotec.app.mass.user.apiEntity.CommentListItemEntity;
import com.cyrotec.app.plugin.common.YmtPluginActivity;
import com.cyrotec.app.plugin.common.view.ParallaxedView.StickyListHeadersListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * My comments: as seller, the comments on my sales, ordered by time or score, each with reply and
 * appeal; as buyer, my purchases still to comment (list type 2) or commented (3). Extras:
 * "comment_list_type" (1 seller, the default; 2 or 3 buyer), and "evaluation_key" with
 * "evaluation_value" to open a rating dialog first. Pulling up loads the next page.
 */
public class MyCommentListActivity extends YmtPluginActivity {
    /**
     * Number of items asked for in each request, for the first page and for every later page
     * alike.
     */
    static final int PAGE_SIZE = 20;

    /**
     * 1 is the seller list, and so is any value other than 2 or 3; 2 is buyer to comment and 3 is
     * buyer commented. It is read once in onCreate and decides both the bar and the request in
     * fetch.
     */
    int commentListType;
    /** The buyer list's status: 2 to comment, 1 commented. */
    int commentStatus;
    /** The seller list's order: 1 newest first, 2 oldest, 3 best score first, 4 worst. */
    int orderType = 1;
    int sellerToCommentCount;
    /**
     * The items the adapter shows. Its size is the offset of the next page, and null counts as
     * empty: getCount returns 0 and loadMore starts at 0.
     */
    ArrayList<CommentListItemEntity> commentList;
    MyCommentListAdapter commentListAdapter;
    CommentListView commentListView;
    View emptyHeaderView;
    TextView timeOrderText;
    TextView scoreOrderText;
    ImageView timeOrderArrow;
    ImageView scoreOrderArrow;
    View timeOrderIndicator;
    View scoreOrderIndicator;
    TextView todoTab;
    TextView doneTab;
    /**
     * Shared arrow animations: flip turns from 0 to 180 degrees and reset from 180 to 360, so
     * after both the arrow is back where it started.
     */
    RotateAnimation arrowFlipAnimation;
    RotateAnimation arrowResetAnimation;

    /**
     * Sets only the list type; onCreate also reads the optional evaluation_key and
     * evaluation_value extras, which this helper does not add.
     */
    public static Intent getIntent2Me(int commentListType) {
        Intent intent = PluginActivity.newIntent(MyCommentListActivity.class);
        intent.putExtra("comment_list_type", commentListType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 1, the seller list.
        commentListType = getIntent().getIntExtra("comment_list_type", 1);
        // Maps the list type to the buyer request's status: type 2 gives 2 (to comment) and type 3
        // gives 1 (commented). The seller list never reads it and keeps 0.
        commentStatus = commentListType == 2 ? 2 : commentListType == 3 ? 1 : 0;
        arrowFlipAnimation = rotation(0, 180);
        arrowResetAnimation = rotation(180, 360);

        // A vertical column with the bar first and the list below it. The list gets height 0 with
        // weight 1, so it fills all the height the bar leaves.
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        page.addView(bar);
        if (commentListType == 2 || commentListType == 3) {
            todoTab = tab(bar, "待评价", new MyCommentListActivity$2(this));
            doneTab = tab(bar, "已评价", new MyCommentListActivity$3(this));
            highlightTab(commentStatus);
        } else {
            LinearLayout timeCell = orderCell(bar, "按时间");
            // Index order comes from orderCell: 0 is the label, 1 the arrow, 2 the indicator line.
            timeOrderText = (TextView) timeCell.getChildAt(0);
            timeOrderArrow = (ImageView) timeCell.getChildAt(1);
            timeOrderIndicator = timeCell.getChildAt(2);
            // The starting look matches orderType 1: the time cell shows the selected up arrow and
            // its line, and the score cell shows an unselected down arrow with its line hidden.
            timeOrderArrow.setImageResource(R.drawable.arrow_selected_up);
            timeCell.setOnClickListener(new MyCommentListActivity$4(this, rotation(180, 360)));
            LinearLayout scoreCell = orderCell(bar, "按评分");
            scoreOrderText = (TextView) scoreCell.getChildAt(0);
            scoreOrderArrow = (ImageView) scoreCell.getChildAt(1);
            scoreOrderIndicator = scoreCell.getChildAt(2);
            scoreOrderIndicator.setVisibility(View.GONE);
            scoreOrderArrow.setImageResource(R.drawable.arrow_unselected_down);
            scoreCell.setOnClickListener(new MyCommentListActivity$5(this, rotation(180, 360)));
            tab(bar, "评价攻略", new MyCommentListActivity$10(this));
        }
        commentListView = new CommentListView(this, null);
        // Only a pull from the end is enabled, so the refresh listener serves paging rather than a
        // refresh from the top.
        commentListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        commentListView.setOnRefreshListener(new MyCommentListActivity$1(this));
        page.addView(commentListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(page);

        // The first page, at offset 0, is requested at once behind a progress dialog.
        showProgressDialog();
        fetch(0, new MyCommentListActivity$8(this));
        String evaluationKey = getIntent().getStringExtra("evaluation_key");
        if (!TextUtils.isEmpty(evaluationKey)) {
            // Posted to the list's message queue, so the rating dialog is built after the view is
            // attached rather than inside onCreate.
            commentListView.post(new MyCommentListActivity$9(this, evaluationKey, getIntent().getStringExtra("evaluation_value")));
        }
    }

    /**
     * Rotates about the view's centre (half its own width and height) over 200 ms. It holds the
     * end angle, so an arrow stays turned until the next animation runs.
     */
    private static RotateAnimation rotation(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Each tab has width 0 and weight 1, so the items in the bar share its width equally. The
     * seller bar's three items get a third each; the buyer bar's two tabs get half each.
     */
    private TextView tab(LinearLayout bar, String text, View.OnClickListener listener) {
        TextView tab = new TextView(this);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(listener);
        bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    /** A sort cell: its text, its arrow and the line under the chosen one. */
    private LinearLayout orderCell(LinearLayout bar, String text) {
        // The indicator is 24 by 4 pixels in the cgn colour. onCreate reads the children back by
        // index, so their order must stay label, arrow, indicator.
        LinearLayout cell = new LinearLayout(this);
        cell.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText(text);
        cell.addView(label);
        cell.addView(new ImageView(this));
        View indicator = new View(this);
        indicator.setBackgroundColor(getResources().getColor(R.color.cgn));
        cell.addView(indicator, new LinearLayout.LayoutParams(24, 4));
        bar.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return cell;
    }

    /** Marks the buyer tab of the status: 2 to comment, 1 commented. */
    void highlightTab(int status) {
        // A status other than 2 or 1 leaves both tabs grey.
        todoTab.setTextColor(getResources().getColor(status == 2 ? R.color.cgn : R.color.color_666666));
        doneTab.setTextColor(getResources().getColor(status == 1 ? R.color.cgn : R.color.color_666666));
    }

    void showBuyerCounts(EvaluationApi.BuyerCommentListResponse response) {
        // A count of 0 or less shows the bare label; a count of 3 gives 待评价(3).
        todoTab.setText(response.cnt_seller_to_comment > 0 ? "待评价(" + response.cnt_seller_to_comment + ")" : "待评价");
    }

    void showSellerHeader(EvaluationApi.SellerCommentListResponse response) {
        // orderType 1 and 2 are time orders and 3 and 4 are score orders, so exactly one of the
        // two labels is coloured.
        timeOrderText.setTextColor(getResources().getColor(orderType <= 2 ? R.color.cgn : R.color.color_666666));
        scoreOrderText.setTextColor(getResources().getColor(orderType > 2 ? R.color.cgn : R.color.color_666666));
    }

    View getEmptyHeaderView() {
        // Built on the first call and cached; later calls return the same view.
        if (emptyHeaderView == null) {
            TextView empty = new TextView(this);
            empty.setText("暂无评价，点击刷新");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 96, 0, 96);
            empty.setOnClickListener(MyCommentListActivity$$Lambda$1.lambdaFactory$(this));
            emptyHeaderView = empty;
        }
        return emptyHeaderView;
    }

    void onEmptyHeaderClick(View view) {
        changeFilterOrOrder();
    }

    /** Reloads the first page for the current list, status and order. */
    void changeFilterOrOrder() {
        showProgressDialog();
        // Always starts again at offset 0, whatever is already loaded.
        fetch(0, new MyCommentListActivity$6(this));
    }

    void loadMore() {
        // The next offset is the number of items already held: with 40 loaded, the request asks
        // for items from 40 with limit 20; with none loaded it starts at 0.
        fetch(commentList == null ? 0 : commentList.size(), new MyCommentListActivity$7(this));
    }

    private void fetch(int offset, IAPICallback callback) {
        // Types 2 and 3 use the buyer list filtered by commentStatus; any other type uses the
        // seller list sorted by orderType. Both get the same offset and the PAGE_SIZE limit.
        if (commentListType == 2 || commentListType == 3) {
            api.fetch(new EvaluationApi.BuyerCommentListRequest(commentStatus, offset, PAGE_SIZE), callback);
        } else {
            api.fetch(new EvaluationApi.SellerCommentListRequest(orderType, offset, PAGE_SIZE), callback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list as it is, and the request code is not checked.
        if (resultCode == RESULT_OK) {
            changeFilterOrOrder();
        }
    }

    /** The pull-to-refresh list of the page. */
    static class CommentListView extends PullToRefreshBase<StickyListHeadersListView> {
        CommentListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected StickyListHeadersListView createRefreshableView(Context context, AttributeSet attrs) {
            // Supplies the inner list that PullToRefreshBase wraps; setAdapter and
            // setOnItemClickListener below pass their arguments on to it.
            return new StickyListHeadersListView(context, attrs);
        }

        void setAdapter(ListAdapter adapter) {
            getRefreshableView().setAdapter(adapter);
        }

        void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
            getRefreshableView().setOnItemClickListener(listener);
        }
    }

    /**
     * One row per item: what it is about, the comment and its reply, and the action: on my sales
     * reply and appeal, on purchases to comment the rating, on commented ones nothing.
     */
    class MyCommentListAdapter extends BaseAdapter {
        /**
         * The outer activity, used as the context for every view the adapter builds.
         */
        final MyCommentListActivity activity = MyCommentListActivity.this;
        AlertDialog appealDialog;

        @Override
        public int getCount() {
            // A null list counts as zero rows, so the adapter can be set before the first page
            // arrives.
            return commentList == null ? 0 : commentList.size();
        }

        @Override
        public CommentListItemEntity getItem(int position) {
            // The caller must pass a position below getCount, and commentList must not be null
            // here.
            return commentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommentListItemEntity entity = getItem(position);
            // convertView is ignored, so every call builds a new row.
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(24, 16, 24, 16);
            // An item with uncomment_info is a purchase still to comment. Its title is the
            // seller's name when seller_info is present, otherwise the item's type. The row ends
            // with the rate action before any comment field is read.
            if (entity.uncomment_info != null) {
                line(row, entity.seller_info != null ? entity.seller_info.seller_name : entity.uncomment_info.type);
                row.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$1(this, entity));
                action(row, "去评价", new MyCommentListActivity$MyCommentListAdapter$2(this, entity));
                return row;
            }
            // An item with neither uncomment_info nor comment_detail gives an empty row.
            if (entity.comment_detail == null) {
                return row;
            }
            // A null type name becomes empty: type_name null with show_star5 4 gives " 4星".
            line(row, (entity.comment_detail.type_name == null ? "" : entity.comment_detail.type_name) + " " + entity.comment_detail.show_star5 + "星");
            line(row, entity.comment_detail.content);
            if (!TextUtils.isEmpty(entity.comment_detail.reply)) {
                line(row, "回复：" + entity.comment_detail.reply);
            }
            // Buyer rows stop here with only a row click; the reply and appeal actions belong to
            // the seller list.
            if (commentListType == 2 || commentListType == 3) {
                row.setOnClickListener(new MyCommentListActivity$MyCommentListAdapter$3(this, entity));
                return row;
            }
            // Copied into a final local so the reply lambda can capture it.
            final long commentId = entity.comment_detail.id;
            // An existing reply shows 已回复. Otherwise reply_status 2 and every other status get
            // different listeners. Only the last one opens the reply page for a result, and its
            // RESULT_OK reloads the list through onActivityResult.
            if (!TextUtils.isEmpty(entity.comment_detail.reply)) {
                action(row, "已回复", MyCommentListActivity$MyCommentListAdapter$$Lambda$2.get$Lambda());
            } else if (entity.comment_detail.reply_status == 2) {
                action(row, "回复", MyCommentListActivity$MyCommentListAdapter$$Lambda$3.get$Lambda());
            } else {
                action(row, "回复", v -> startActivityForResult(SellerCommentReplyActivity.getIntent2Me(commentId), 0));
            }
            // Status 2 marks an appealed comment and shows the apealed string instead of 申诉; both
            // labels share the same listener.
            action(row, entity.comment_detail.status == 2 ? getString(R.string.apealed) : "申诉",
                    new MyCommentListActivity$MyCommentListAdapter$4(this, entity));
            return row;
        }

        private void line(LinearLayout row, String text) {
            TextView view = new TextView(activity);
            view.setText(text);
            row.addView(view);
        }

        private void action(LinearLayout row, String text, View.OnClickListener listener) {
            // Actions are right-aligned, in the cgn colour, and stacked below the row's text lines
            // in the order they are added.
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(getResources().getColor(R.color.cgn));
            view.setGravity(Gravity.END);
            view.setOnClickListener(listener);
            row.addView(view);
        }
    }
}
