/*
 * Builds the item lists that the auto-reply screen shows, and turns them back into save requests.
 * Server data enters through the two BaseConvertFactory subclasses. The idle one gives editable
 * entries: welcome type 1, header 2, questions 6 and a trailing add button 7. The status one gives
 * read-only entries: a status card 3 or 8, a welcome 4, and one grouped card 5 holding
 * MoreCardItem children. The other three factories rework an existing list: idle-to-audit and
 * status-to-idle swap between the two shapes, and item-to-save keeps only types 1 and 6. None of
 * the factories keeps state, and each getInstance call returns a new object.
 */
package com.cyrotec.app.sdk.chat.user.ymtinternal.repository;

import com.cyrotec.app.sdk.chat.user.R;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyInfoBean;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplyItem;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.AutoReplySaveBean;
import com.cyrotec.app.sdk.chat.user.ymtinternal.apiEntity.MoreCardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 用于自动回复的接口数据转UI等价对象
 */
public class AutoReplyDataConvertFactory {
    /**
     * 空闲状态数据转UI数据
     */
    public static class IdleDataConvertFactory extends BaseConvertFactory {

        public static IdleDataConvertFactory getInstance() {
            return new IdleDataConvertFactory();
        }

        @Override
        public List<AutoReplyItem> convert(AutoReplyInfoBean bean, int status) {
            List<AutoReplyItem> autoReplyItems = new ArrayList<>();

            AutoReplyInfoBean.WelcomeBean welcome = bean.getWelcome();
            if (welcome != null) {
                // The welcome entry gets a 150-character limit, while each question entry gets
                // 100.
                AutoReplyItem item = new AutoReplyItem(1);
                item.setTitle("开场白");
                item.setContent(welcome.getWelcome_msg());
                item.setLimit(150);
                item.setStatus(status);
                item.setRefuseContent(welcome.getReject_reason());
                autoReplyItems.add(item);
            }

            List<AutoReplyInfoBean.QuestionAnswerBean> question_answer = bean.getQuestion_answer();
            if (question_answer != null && !question_answer.isEmpty()) {
                // The header carries only a title and is added only when at least one question
                // exists, so an empty or null question list leaves just the welcome and the add
                // button.
                AutoReplyItem header = new AutoReplyItem(2);
                header.setTitle("预设问题及答案");
                autoReplyItems.add(header);

                // Questions are numbered from 1 in server order, so two answers give the titles
                // 预设问题1 and 预设问题2.
                int c = 0;
                for (AutoReplyInfoBean.QuestionAnswerBean answerBean : question_answer) {
                    c++;
                    AutoReplyItem content = new AutoReplyItem(6);
                    content.setTitle(String.format(Locale.CHINA, "预设问题%d", c));
                    content.setQuestion(answerBean.getQuestion());
                    content.setAnswer(answerBean.getAnswer());
                    content.setLimit(100);
                    content.setStatus(status);
                    content.setRefuseContent(answerBean.getReject_reason());
                    autoReplyItems.add(content);
                }
            }

            //加号按钮
            autoReplyItems.add(new AutoReplyItem(7));
            return autoReplyItems;
        }
    }

    /**
     * 审核中/已启用/已停用/已拒绝状态数据转UI数据
     */
    public static class StatusDataConvertFactory extends BaseConvertFactory {

        public static StatusDataConvertFactory getInstance() {
            return new StatusDataConvertFactory();
        }

        @Override
        public List<AutoReplyItem> convert(AutoReplyInfoBean bean, int status) {
            List<AutoReplyItem> autoReplyItems = new ArrayList<>();

            // Status 3 gets type 8 and every other status gets type 3, so status 2 yields a type 3
            // card. The title and subtitle are read from bean.getStatus() directly, so the bean
            // must carry a status, which toItems checks before calling.
            AutoReplyItem the_status = new AutoReplyItem(status == 3 ? 8 : 3);
            the_status.setTitle(bean.getStatus().getTitle());
            the_status.setContent(bean.getStatus().getSubtitle());
            the_status.setStatus(status);
            // Any status other than 2, 3 or 4 leaves the card without an icon. Only status 3 also
            // sets the second success icon.
            if (status == 2) {//审核中
                the_status.setStatusIcon(R.drawable.ic_auto_reply_audit);
            } else if (status == 4) {//已拒绝
                the_status.setStatusIcon(R.drawable.ic_auto_reply_refuse);
            } else if (status == 3) {//已启用/已停用
                the_status.setStatusIcon(R.drawable.ic_auto_reply_success);
                the_status.setStatusSuccessIcon(R.drawable.ic_auto_reply_success_disply);
            }
            autoReplyItems.add(the_status);

            // 构建开场白的内容
            AutoReplyInfoBean.WelcomeBean welcome = bean.getWelcome();
            if (welcome != null) {
                AutoReplyItem item = new AutoReplyItem(4);
                item.setTitle("开场白");
                item.setContent(welcome.getWelcome_msg());
                item.setStatus(status);
                item.setRefuseContent(welcome.getReject_reason());
                autoReplyItems.add(item);
            }

            //构建问答的内容
            List<AutoReplyInfoBean.QuestionAnswerBean> question_answer = bean.getQuestion_answer();
            if (question_answer != null && !question_answer.isEmpty()) {
                // All questions collapse into this one type 5 card. Each MoreCardItem child keeps
                // its numbered title, its question, its answer and its reject reason.
                AutoReplyItem questionItem = new AutoReplyItem(5);

                int c = 0;
                List<MoreCardItem> items = new ArrayList<>();
                for (AutoReplyInfoBean.QuestionAnswerBean answerBean : question_answer) {
                    c++;
                    MoreCardItem moreCardItem = new MoreCardItem();
                    moreCardItem.setTitle(String.format(Locale.CHINA, "预设问题%d", c));
                    moreCardItem.setQuestion(answerBean.getQuestion());
                    moreCardItem.setAnswer(answerBean.getAnswer());
                    moreCardItem.setStatus(status);
                    moreCardItem.setRefuseContent(answerBean.getReject_reason());
                    items.add(moreCardItem);
                }

                questionItem.setTitle("预设问题及答案");
                questionItem.setStatus(status);
                questionItem.setItems(items);

                autoReplyItems.add(questionItem);
            }
            return autoReplyItems;
        }
    }


    /**
     * 审核状态单独处理，因为这里的数据转换填充依赖现有的UI数据
     */
    public static class IdleToAuditConvertFactory {

        public static IdleToAuditConvertFactory getInstance() {
            return new IdleToAuditConvertFactory();
        }

        /**
         * Builds the audit view from the current editable list without server data. The status
         * card and every copied entry are forced to status 2. Type 1 becomes type 4, and each type
         * 6 becomes a child card renumbered from 1 in list order. Headers, add buttons and other
         * types are dropped. Each element is read through getItemType, so the list may not hold
         * nulls.
         */
        public List<AutoReplyItem> convert(List<AutoReplyItem> autoReplyItems) {
            List<AutoReplyItem> auditItems = new ArrayList<>();

            AutoReplyItem item_status = new AutoReplyItem(3);
            item_status.setTitle("审核中");
            item_status.setContent("审核以最后保存的内容为准，通过后自动开启");
            item_status.setStatus(2);//设置为审核
            item_status.setStatusIcon(R.drawable.ic_auto_reply_audit);
            auditItems.add(item_status);

            List<MoreCardItem> cardItems = new ArrayList<>();

            //下面的界面实际是从现有的UI里面单独拿出来填充的
            int questionIndex = 0;
            for (AutoReplyItem item : autoReplyItems) {
                if (item.getItemType() == 1) {//开场白
                    AutoReplyItem newItem = new AutoReplyItem(4);
                    newItem.setTitle("开场白");
                    newItem.setContent(item.getContent());
                    newItem.setStatus(2);//设置为审核
                    newItem.setRefuseContent(item.getRefuseContent());
                    auditItems.add(newItem);
                } else if (item.getItemType() == 6) {//问答
                    ++questionIndex;
                    MoreCardItem newItem = new MoreCardItem();
                    newItem.setTitle(String.format(Locale.CHINA, "预设问题%d", questionIndex));
                    newItem.setQuestion(item.getQuestion());
                    newItem.setAnswer(item.getAnswer());
                    newItem.setStatus(2);//设置为审核
                    newItem.setRefuseContent(item.getRefuseContent());
                    cardItems.add(newItem);
                }
            }

            // The grouped card is added only when at least one question was found, so a list with
            // only a welcome gives just the status card and the welcome.
            if (!cardItems.isEmpty()) {
                AutoReplyItem newItem = new AutoReplyItem(5);
                newItem.setTitle("预设问题及答案");
                newItem.setStatus(2);//设置为审核
                newItem.setItems(cardItems);
                auditItems.add(newItem);
            }

            return auditItems;
        }
    }

    /**
     * 状态页面转空闲编辑页面
     */
    public static class SuccessToIdleConvertFactory {

        public static SuccessToIdleConvertFactory getInstance() {
            return new SuccessToIdleConvertFactory();
        }

        /**
         * Reverses the read-only shape into the editable one. Type 4 becomes type 1, and each
         * child of a type 5 card becomes a type 6 entry, all set to status 1. Reject reasons are
         * copied only when status is 4; otherwise they stay unset. Null entries and all other
         * types, such as the status card, are skipped.
         */
        public List<AutoReplyItem> convert(List<AutoReplyItem> items, int status) {
            List<AutoReplyItem> autoReplyItems = new ArrayList<>();

            //下面的界面实际是从现有的UI里面单独拿出来填充的
            int questionIndex = 0;
            for (AutoReplyItem item : items) {
                if (item == null) {
                    continue;
                }

                if (item.getItemType() == 4) {//开场白
                    AutoReplyItem newItem = new AutoReplyItem(1);
                    newItem.setTitle("开场白");
                    newItem.setContent(item.getContent());
                    newItem.setLimit(150);
                    newItem.setStatus(1);//设置为1，即空闲状态
                    if (status == 4) { //拒绝
                        newItem.setRefuseContent(item.getRefuseContent());
                    }//不是拒绝的话需要清空
                    autoReplyItems.add(newItem);
                } else if (item.getItemType() == 5) {
                    // A null child list adds nothing. An empty one skips the header but still
                    // resets questionIndex to 0.
                    if (item.getItems() != null) {
                        if (!item.getItems().isEmpty()) {
                            AutoReplyItem newItem = new AutoReplyItem(2);
                            newItem.setTitle("预设问题及答案");
                            autoReplyItems.add(newItem);
                        }

                        // questionIndex is overwritten by the card's child count, not summed.
                        // Titles are copied from the cards as they are, not renumbered.
                        questionIndex = item.getItems().size();
                        for (int i = 0; i < questionIndex; i++) {
                            MoreCardItem cardItem = item.getItems().get(i);

                            AutoReplyItem newItem = new AutoReplyItem(6);
                            newItem.setTitle(cardItem.getTitle());
                            newItem.setQuestion(cardItem.getQuestion());
                            newItem.setAnswer(cardItem.getAnswer());
                            newItem.setLimit(100);
                            newItem.setStatus(1);
                            if (status == 4) { //拒绝
                                newItem.setRefuseContent(cardItem.getRefuseContent());
                            }//不是拒绝的话需要清空
                            autoReplyItems.add(newItem);
                        }
                    }
                }
            }

            // For example, five copied questions get no add button, while three get one appended
            // at the end.
            if (questionIndex < AutoReplyRepository.MAX_QUESTIONS) {
                autoReplyItems.add(new AutoReplyItem(7));
            }

            return autoReplyItems;
        }
    }

    /**
     * 待保存的对象，用于保存现有的内容到服务器
     */
    public static class ItemToSaveConvertFactory {

        public static ItemToSaveConvertFactory getInstance() {
            return new ItemToSaveConvertFactory();
        }

        /**
         * Keeps only types 1 and 6, in list order. A welcome becomes save type 1 with its content.
         * A question becomes save type 2, with the question text in content and the answer set
         * separately. For example, [welcome, header, q1, add] gives two beans. The list must not
         * hold nulls.
         */
        public List<AutoReplySaveBean> convert(List<AutoReplyItem> items) {
            List<AutoReplySaveBean> beans = new ArrayList<>();

            for (AutoReplyItem item : items) {
                if (item.getItemType() == 1) {
                    AutoReplySaveBean welcome = new AutoReplySaveBean();
                    welcome.setType(1);//开场白
                    welcome.setContent(item.getContent());
                    beans.add(welcome);
                } else if (item.getItemType() == 6) {
                    AutoReplySaveBean question = new AutoReplySaveBean();
                    question.setType(2);//问答
                    question.setContent(item.getQuestion());
                    question.setAnswer(item.getAnswer());
                    beans.add(question);
                }
            }

            return beans;
        }
    }

    /**
     * 基础业务转换定义
     */
    public abstract static class BaseConvertFactory {

        /**
         * 转换服务端的数据到UI等效数据
         *
         * @param bean   原始数据
         * @param status 状态
         * @return UI数据
         */
        public abstract List<AutoReplyItem> convert(AutoReplyInfoBean bean, int status);
    }
}
