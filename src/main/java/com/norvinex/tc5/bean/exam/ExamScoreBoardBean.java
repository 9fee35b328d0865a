/*
 * Score board result for an exam. It holds aggregate counters kept as strings that default to "0",
 * identifier and score fields, and lists of per-question StlistBean entries and LstLore knowledge
 * points. StlistBean.decrypt uses AESUtils with a Context to turn five of its encrypted text
 * fields into readable text.
 */
package com.norvinex.tc5.bean.exam;

import android.content.Context;

import com.norvinex.tc5.utils.AESUtils;

import java.util.List;

public class ExamScoreBoardBean {
    public String weizuo = "0";     //未做题目
    public String alldui = "0";     //总题目正确
    public String allcuo = "0";    //总题目错误
    public String yizuo = "0";    //已做题目
    public String Rightlv = "0";   //答题正确率
    public String allsort = "0";
    public String mysort = "0";     //我的排名
    public String cid;
    public String sid;
    public String tid;
    public String score;
    public String AllCount;
    public String recid;
    public String realtime;
    public List<StlistBean> stlist;
    public List<LstLore> lstLore;

    /**
     * Non-static inner class, so each instance needs an enclosing ExamScoreBoardBean.
     */
    public class StlistBean {
        public String sort;
        public String type_gx;
        public String btid;
        public String stid;
        public String title;
        public String analyses;
        public String answer;
        public String WYanalyses;
        public String bTitle;
        public String pid;
        public String itemtype;
        public String content;
        public String score;
        public String MyAnswer; //用于保存自己提交的答案
        public String result;

        public long loid; //知识的id
        public String options;

        // 就地解密加密的文本字段
        public void decrypt(Context ctx) {
            // Only bTitle, title, content, answer and analyses are replaced; options, WYanalyses
            // and the other fields keep their stored values.
            bTitle = AESUtils.decrypt(ctx, bTitle);
            title = AESUtils.decrypt(ctx, title);
            content = AESUtils.decrypt(ctx, content);
            answer = AESUtils.decrypt(ctx, answer);
            analyses = AESUtils.decrypt(ctx, analyses);
        }

        public String optionsNum;

    }

    public class LstLore {
        public String loname;
        public long loid;
    }
}
