/*
 * Gives the auto-reply screen its list conversions and edits. Conversions are passed to the
 * factories in AutoReplyDataConvertFactory. The list-converting methods return null for a null or
 * empty input, and toItems also returns null for a missing or unknown status. addQuestion and
 * removeItem change the caller's list in place, keeping question titles and the trailing add
 * button in line with MAX_QUESTIONS.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.repository;

import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyInfoBean;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplySaveBean;

import java.util.List;
import java.util.Locale;

/**
 * 针对自动回复功能的数据行为仓库，所有数据的转换均在里面进行
 */
public class AutoReplyRepository {

    //最多可添加的自动回复问题数量
    public static final int MAX_QUESTIONS = 5;

    /**
     * 接口数据转化为前台UI对象
     *
     * @param data 接口数据
     * @return UI等效对象
     */
    public List<AutoReplyItem> toItems(AutoReplyInfoBean data) {
        // A missing status object, or any value outside 1 to 4, falls through to the null return.
        AutoReplyInfoBean.StatusBean statusBean = data.getStatus();
        if (statusBean != null) {
            int status = statusBean.getStatus();
            if (status == 1) {//空闲
                return AutoReplyDataConvertFactory.IdleDataConvertFactory.getInstance().convert(data, 1);
            } else if (status == 2) {//审核中
                return AutoReplyDataConvertFactory.StatusDataConvertFactory.getInstance().convert(data, 2);
            } else if (status == 3) {//启用中
                return AutoReplyDataConvertFactory.StatusDataConvertFactory.getInstance().convert(data, 3);
            } else if (status == 4) {//不通过
                return AutoReplyDataConvertFactory.StatusDataConvertFactory.getInstance().convert(data, 4);
            }
        }
        return null;
    }

    /**
     * 需要去除当前的审核信息，并且非4状态的全部要被清空
     *
     * @param items 现在的UI数据
     * @param state 新的status状态
     * @return 新的状态
     */
    public List<AutoReplyItem> convertSuccessToIdle(List<AutoReplyItem> items, int state) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return AutoReplyDataConvertFactory.SuccessToIdleConvertFactory.getInstance().convert(items, state);
    }

    /**
     * 界面UI数据转保存的数据
     *
     * @param items UI数据
     * @return 待保存的数据
     */
    public List<AutoReplySaveBean> toSaveBeans(List<AutoReplyItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        return AutoReplyDataConvertFactory.ItemToSaveConvertFactory.getInstance().convert(items);
    }

    /**
     * 将当前的UI数据转换为审核中的UI数据
     *
     * @param items 现在的UI数据
     * @return 审核中的UI数据
     */
    public List<AutoReplyItem> toAuditItems(List<AutoReplyItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return AutoReplyDataConvertFactory.IdleToAuditConvertFactory.getInstance().convert(items);
    }

    /**
     * 添加一个新问题
     *
     * @param items 现在的UI数据
     * @return 是否已达到问题数量上限
     */
    public boolean addQuestion(List<AutoReplyItem> items) {
        // Counts the existing type 6 entries to number the new one and to test the limit.
        int c = 0;
        for (AutoReplyItem obj : items) {
            if (obj.getItemType() == 6) {
                c++;
            }
        }

        AutoReplyItem newItem = createQuestionItem(c);
        // Expects the add button to be the last element, because the new question is inserted just
        // before it.
        items.add(items.size() - 1, newItem);

        // For example, with four existing questions the new one is titled 预设问题5. Then 4+1 reaches
        // 5, so the last element, the add button, is removed and true is returned.
        if (c + 1 >= MAX_QUESTIONS) {//达到上限时移除末尾的加号按钮
            items.remove(items.size() - 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除一条记录当前的索引
     *
     * @param items UI数据
     * @param index 索引
     */
    public void removeItem(List<AutoReplyItem> items, int index) {
        // index must be valid, since List.remove(int) throws IndexOutOfBoundsException otherwise.
        items.remove(index);

        int c = 0;
        // Renumbers the remaining questions from 1. Removing the second of three questions
        // retitles the old third as 预设问题2.
        for (int i = 0; i < items.size(); i++) {
            AutoReplyItem item = items.get(i);
            if (item.getItemType() == 6) {
                c++;
                item.setTitle(String.format(Locale.CHINA, "预设问题%d", c));
            }
        }

        // With fewer than five questions left, an add button is appended at the end only if none
        // exists. So removing one of five brings the button back exactly once.
        if (c < MAX_QUESTIONS) {
            if (!hasAddButton(items)) {
                items.add(new AutoReplyItem(7));
            }
        }
    }

    //是否存在加号按钮
    private boolean hasAddButton(List<AutoReplyItem> items) {
        for (int i = 0; i < items.size(); i++) {
            AutoReplyItem item = items.get(i);
            if (item.getItemType() == 7) {
                return true;
            }
        }
        return false;
    }

    //创建一个新的空白问题
    private AutoReplyItem createQuestionItem(int count) {
        AutoReplyItem newItem = new AutoReplyItem(6);
        // count 2 gives the title 预设问题3. The entry starts at status 1 with a 100-character limit
        // and placeholder content.
        newItem.setTitle(String.format(Locale.CHINA, "预设问题%d", (count + 1)));
        newItem.setStatus(1);
        newItem.setLimit(100);
        newItem.setContent("请选择问题");
        return newItem;
    }

}
