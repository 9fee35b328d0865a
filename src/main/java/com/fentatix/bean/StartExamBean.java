/*
 * Serializable exam record with header values and a list of StlistBean question entries, each of
 * which can decrypt five of its own text fields in place and carries per-question answer state.
 * The per-question answers are kept in an android SparseArray, which is not itself Serializable.
 * That field is marked transient and is written by hand in writeObject and read back in
 * readObject, so the two methods must stay mirror images of each other. Outer fields are plain
 * accessors with no validation.
 */
package com.fentatix.bean;

import android.content.Context;
import android.util.SparseArray;

import com.norvinex.tc5.utils.AESUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class StartExamBean implements Serializable{

    /**
     * Public and reached directly, unlike every other field here, which goes through getters and
     * setters; no accessor exists for it.
     */
    public String Allscore;

    private int cid;
    private int sid;
    private int tid;
    private int AllCount;
    /**
     * An int with no logic attached here; nothing in this class calls decrypt based on it, so the
     * caller decides whether to run StlistBean.decrypt.
     */
    private int isDataEncry;
    private List<StlistBean> stlist;
    private String mysort;
    private String realtime;
    private String score;
    private int yizuo;
    private String title;
    private String Rightlv;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared between methods but is an ordinary instance field, included in default
     * serialization like the others.
     */
    private int recid;

    public int getRecid() {
        return recid;
    }

    public void setRecid(int recid) {
        this.recid = recid;
    }

    public int getIsDataEncry() {
        return isDataEncry;
    }

    public void setIsDataEncry(int isDataEncry) {
        this.isDataEncry = isDataEncry;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public List<StlistBean> getStlist() {
        return stlist;
    }

    public void setStlist(List<StlistBean> stlist) {
        this.stlist = stlist;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int AllCount) {
        this.AllCount = AllCount;
    }

    public int getYizuo() {
        return yizuo;
    }

    public void setYizuo(int yizuo) {
        this.yizuo = yizuo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRealtime() {
        return realtime;
    }

    public void setRealtime(String realtime) {
        this.realtime = realtime;
    }

    public String getMysort() {
        return mysort;
    }

    public void setMysort(String mysort) {
        this.mysort = mysort;
    }

    public String getRightlv() {
        return Rightlv;
    }

    public void setRightlv(String Rightlv) {
        this.Rightlv = Rightlv;
    }

    /**
     * Static nested and Serializable; its non-transient fields are written by defaultWriteObject,
     * and the transient answer map is appended after them.
     */
    public static class StlistBean implements Serializable{

        private int pid;
        private int stid;
        private int btid;
        private String bTitle;
        private String title;
        private String content;
        private String answer;
        private String analyses;
        private String WYanalyses;
        private String collect_status;
        private String type_gx;
        private int itemtype;
        private int options;
        private String optionsNum;
        private int sort;
        /**
         * Initialisers give false on construction, but Java deserialization does not run them; the
         * value stored in the stream is used instead.
         */
        private boolean isDone=false;
        private boolean isBiaoji=false;
        /**
         * A plain String serialized by the default mechanism, separate from userAnswerList;
         * nothing here keeps the two in step.
         */
        private String userAnswerStr;
        /**
         * Transient, so default serialization skips it; writeObject and readObject carry its
         * contents instead.
         */
        private transient SparseArray<String> userAnswerList;
        private String MyAnswer;
        private int result;

        public boolean isDone() {
            return isDone;
        }

        public void setDone(boolean done) {
            isDone = done;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getBtid() {
            return btid;
        }

        public void setBtid(int btid) {
            this.btid = btid;
        }

        public String getBTitle() {
            return bTitle;
        }

        public void setBTitle(String bTitle) {
            this.bTitle = bTitle;
        }

        public int getStid() {
            return stid;
        }

        public void setStid(int stid) {
            this.stid = stid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getItemtype() {
            return itemtype;
        }

        public void setItemtype(int itemtype) {
            this.itemtype = itemtype;
        }

        public int getOptions() {
            return options;
        }

        public void setOptions(int options) {
            this.options = options;
        }

        public String getOptionsNum() {
            return optionsNum;
        }

        public void setOptionsNum(String optionsNum) {
            this.optionsNum = optionsNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalyses() {
            return analyses;
        }

        public void setAnalyses(String analyses) {
            this.analyses = analyses;
        }

        public String getWYanalyses() {
            return WYanalyses;
        }

        public void setWYanalyses(String WYanalyses) {
            this.WYanalyses = WYanalyses;
        }

        public String getCollect_status() {
            return collect_status;
        }

        public void setCollect_status(String collect_status) {
            this.collect_status = collect_status;
        }

        public String getType_gx() {
            return type_gx;
        }

        public void setType_gx(String type_gx) {
            this.type_gx = type_gx;
        }

        /**
         * Declared mid-class, defaults to false and is serialized like the other non-transient
         * fields.
         */
        private boolean isChakanJiexi;

        /**
         * Same five fields as SmallItem.LstBean.decrypt: answer, analyses, title, bTitle and
         * content, each replaced by its AESUtils.decrypt result; other text such as WYanalyses and
         * MyAnswer stays as it was.
         */
        public void decrypt(Context context){
            this.setAnswer(AESUtils.decrypt(context,this.getAnswer()));
            this.setAnalyses(AESUtils.decrypt(context,this.getAnalyses()));
            this.setTitle(AESUtils.decrypt(context,this.getTitle()));
            this.setBTitle(AESUtils.decrypt(context,this.getBTitle()));
            this.setContent(AESUtils.decrypt(context,this.getContent()));
        }

        public SparseArray<String> getUserAnswerList() {
            return userAnswerList;
        }

        public void setUserAnswerList(SparseArray<String> userAnswerList) {
            this.userAnswerList = userAnswerList;
        }

        /**
         * Writes the default fields first, then a size marker that is -1 for a null map or the
         * entry count otherwise, then each key as an int followed by its String value. For
         * example, a map {0:"A", 2:"C"} is written as 2, 0, "A", 2, "C".
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            out.defaultWriteObject();
            // Using -1 rather than 0 lets readObject tell a null map from an empty one.
            int size = userAnswerList == null ? -1 : userAnswerList.size();
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                out.writeInt(userAnswerList.keyAt(i));
                out.writeObject(userAnswerList.valueAt(i));
            }
        }

        /**
         * Mirrors writeObject by reading the default fields and then the size marker. With -1 the
         * loop is skipped and userAnswerList stays null; otherwise a SparseArray sized for that
         * many entries is filled with key and value pairs in the order written.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            int size = in.readInt();
            if (size >= 0) {
                userAnswerList = new SparseArray<>(size);
                for (int i = 0; i < size; i++) {
                    // Casts each value to String, so a stream written with any other value type
                    // fails here with ClassCastException.
                    userAnswerList.put(in.readInt(), (String) in.readObject());
                }
            }
        }

        public String getUserAnswerStr() {
            return userAnswerStr;
        }

        public void setUserAnswerStr(String userAnswerStr) {
            this.userAnswerStr = userAnswerStr;
        }

        public String getMyAnswer() {
            return MyAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            MyAnswer = myAnswer;
        }

        public boolean isChakanJiexi() {
            return isChakanJiexi;
        }

        public void setChakanJiexi(boolean chakanJiexi) {
            isChakanJiexi = chakanJiexi;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public boolean isBiaoji() {
            return isBiaoji;
        }

        public void setBiaoji(boolean biaoji) {
            isBiaoji = biaoji;
        }
    }
}
