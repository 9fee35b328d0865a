/*
 * Holds one exam question together with the learner's answer, and converts that answer between
 * three forms: the comma-joined userAnswerStr, the per-row userAnswerList, and per-row option
 * lists whose entries are flagged as checked. Row and option counts come from the numeric strings
 * options and optionsNum. getMyOptionList and getMyChooseList first call getUserAnswerList, so a
 * saved answer string marks the picked options. prepareToSave and prepareRestore run these
 * conversions in each direction. The bean is Parcelable with a hand-written field order, and
 * decrypt replaces several text fields with decrypted text.
 */
package com.norvinex.tc5.bean.exam;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.norvinex.tc5.utils.AESUtils;
import com.norvinex.tc5.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperSubjectBean implements Parcelable {
    public String loid;
    /**
     * Boxed so that an unsaved question can have no id; it is written with writeValue so null
     * survives parcelling.
     */
    public Long id = null;
    public String pid;
    public String btid;
    public String bTitle;
    public String stid;
    public String siterate;//知识点
    public List<String> lore;//标签
    public String replaycontent;//课件id
    public Double itempoints;//题目分数
    public boolean isCollect;

    public int sort;
    public int collect_status;
    public int itemtype;
    public String options;
    public String optionsNum;

    /**
     * Cache filled by getOptionsSplitAr and also parcelled, so a restored bean skips re-parsing
     * optionsNum.
     */
    public int[] optionSplit;//选项分割
    public String title;
    public String content;
    public List<ShiTiChooseBean> content_new;
    public String content_newStr;
    public String answer;
    /**
     * Keyed by row index from 0 to options - 1; rebuilt rows replace old ones, and other keys are
     * left in place.
     */
    public Map<Integer, List<ExamRealOption>> myOptionList = new HashMap<>();
    public Map<Integer, List<ExamRealChoose>> myChooseList = new HashMap<>();
    /**
     * Cache filled by getRightAnswerAr; once non-empty it is returned as is, even if answer
     * changes later.
     */
    public String[] answerAr;

    public String analyses;
    public String WYanalyses;
    public String userAnswerStr;
    /**
     * Row index mapped to the string of option letters picked in that row, for example 0 -> "AB".
     */
    public SparseArray<String> userAnswerList = new SparseArray<>();
    public Integer isDone = 0;//1已经做过了，保存结果，-1拉黑
    public Integer isRight = 0;
    public Integer type_gx=0;//做题盒子：0未做，1已做
    private boolean isTag = false;//考试数据，考试是否已经交卷

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    /**
     * Parses optionsNum once into per-row option counts, for example "4,4,2" gives [4, 4, 2]. Null
     * or "" gives null and nothing is cached. "," gives null because split returns no parts. A
     * non-numeric part throws NumberFormatException.
     */
    public int[] getOptionsSplitAr() {
        if (optionSplit != null) {
            return optionSplit;
        }
        String ops = optionsNum;
        if (!TextUtils.isEmpty(ops)) {
            String[] optionSplitAr = ops.split(",");
            if (optionSplitAr.length > 0) {
                optionSplit = new int[optionSplitAr.length];
                for (int i = 0; i < optionSplitAr.length; i++) {
                    optionSplit[i] = Integer.parseInt(optionSplitAr[i]);
                }
            } else {
                return null;
            }
            return optionSplit;
        }
        return null;
    }


    /**
     * Splits answer into one correct answer per row. When options is "1", the whole answer is kept
     * as one element, commas included. Otherwise "A,BC,D" gives ["A", "BC", "D"]. An empty answer
     * leaves answerAr as it was, which may be null.
     */
    public String[] getRightAnswerAr() {
        if (answerAr != null && answerAr.length > 0) {
            return answerAr;
        }
        String ans = answer;
        if (!TextUtils.isEmpty(ans)) {
            // Only reached with a non-empty answer; options must then parse as an integer or this
            // throws.
            int cn = Integer.parseInt(options);
            if (cn == 1) {
                answerAr = new String[cn];
                answerAr[0] = ans;
            } else {
                String[] ansAr = ans.split(",");
                answerAr = new String[ansAr.length];
                if (ansAr.length > 0) {
                    for (int i = 0; i < ansAr.length; i++) {
                        answerAr[i] = ansAr[i];
                    }
                }
            }
        }
        return answerAr;
    }


    public Map<Integer, List<ExamRealOption>> getMyOptionList() {
        // Refreshes userAnswerList from userAnswerStr first, so fillList sees the saved picks.
        getUserAnswerList();
        if (myOptionList == null) {
            myOptionList = new HashMap<>();
        }
        int cn = Integer.parseInt(options);
        String ops = optionsNum;
        if (!TextUtils.isEmpty(ops)) {
            String[] optionSplitAr = ops.split(",");
            // Rows are built only when optionsNum has exactly options entries. For example,
            // options "2" with "4,3" gives row 0 four options and row 1 three. A count mismatch
            // returns the map unchanged.
            if (cn > 0 && optionSplitAr.length == cn) {
                for (int i = 0; i < cn; i++) {
                    int opCn = Integer.parseInt(optionSplitAr[i]);
                    List<ExamRealOption> list = new ArrayList<>();
                    //添加选项
                    fillList(list, i, opCn);
                    myOptionList.put(i, list);
                }
            }
        }
        return myOptionList;
    }

    //选择题用到
    public Map<Integer, List<ExamRealChoose>> getMyChooseList() {
        // Builds one ExamRealChoose list per row from content_new. It returns null when
        // content_new is null or empty. Because that check runs on the first row, the map is left
        // untouched in that case. content_new must hold at least options entries, because row i
        // reads content_new.get(i).
        getUserAnswerList();
        if (myChooseList == null) {
            myChooseList = new HashMap<>();
        }
        int cn = Integer.parseInt(options);
        String ops = optionsNum;
        if (!TextUtils.isEmpty(ops)) {
            String[] optionSplitAr = ops.split(",");
            if (cn > 0 && optionSplitAr.length == cn) {
                for (int i = 0; i < cn; i++) {
                    int opCn = Integer.parseInt(optionSplitAr[i]);
                    List<ExamRealChoose> list = new ArrayList<>();
                    if (content_new == null) {
                        return null;
                    }
                    if (content_new.size() > 0) {
                        //添加选项
                        fillChooseList(list, i, content_new.get(i));
                        myChooseList.put(i, list);
                    } else {
                        return null;
                    }
                }
            }
        }
        return myChooseList;
    }

    //添加选项
    private void fillList(List<ExamRealOption> list, int row, int opCn) {
        // An option is checked when the row's picked string contains the character that
        // StringUtils.getCharactorIndex gives for its index. The test is a substring match, so
        // order in the string does not matter.
        String userStr = userAnswerList.get(row);
        for (int i = 0; i < opCn; i++) {
            ExamRealOption option = new ExamRealOption();
            option.index = i;
            option.row = row;
            String charactor = StringUtils.getCharactorIndex(i);
            if (!TextUtils.isEmpty(userStr) && userStr.contains(charactor)) {
                option.checked = 1;
            }
            option.type = itemtype;
            list.add(option);
        }
    }

    /**
     * Like fillList, but the option count and labels come from the ShiTiChooseBean's options, not
     * from optionsNum.
     */
    private void fillChooseList(List<ExamRealChoose> list, int row, ShiTiChooseBean shiTiChooseBean) {
        String userStr = userAnswerList.get(row);
        for (int i = 0; i < shiTiChooseBean.options.size(); i++) {
            ExamRealChoose option = new ExamRealChoose();
            option.index = i;
            // Each option map should hold one entry; if it holds more, the last key visited
            // decides num and contant.
            for (String key : shiTiChooseBean.options.get(i).keySet()) {
                option.num = key;
                option.contant = shiTiChooseBean.options.get(i).get(key);
            }
            // Every option gets the same cached array from getRightAnswerAr.
            option.answerAr = getRightAnswerAr();
            option.row = row;
            option.type = itemtype;
            String charactor = StringUtils.getCharactorIndex(i);
            if (!TextUtils.isEmpty(userStr) && userStr.contains(charactor)) {
                option.checked = 1;
            }
            list.add(option);
        }
    }

    /**
     * Returns the stored string if it is non-empty. Otherwise it joins options rows of
     * userAnswerList with commas, and an unanswered row becomes empty. For example, options "3"
     * with {0:"AB", 2:"C"} gives "AB,,C". With no rows answered the result is "", which is stored,
     * so the next call builds the string again.
     */
    public String getUserAnswerStr() {
        if (!TextUtils.isEmpty(userAnswerStr)) {//第二次考数据拼接
            return userAnswerStr;
        }
        StringBuilder builder = new StringBuilder();
        int cn = Integer.parseInt(options);
        if (userAnswerList.size() > 0) {
            for (int j = 0; j < cn; j++) {
                String item = userAnswerList.get(j);
                if (TextUtils.isEmpty(item)) {
                    item = "";
                }
                builder.append(item);
                builder.append(",");
            }
            // Drops the trailing comma added after the last row.
            builder.delete(builder.length() - 1, builder.length());
        }
        userAnswerStr = builder.toString();

        return userAnswerStr;
    }

    public void setUserAnswerStr(String userAnswerStr) {
        this.userAnswerStr = userAnswerStr;
    }

    /**
     * Refills userAnswerList from userAnswerStr. "AB,,C" gives 0:"AB", 1:"", 2:"C". When
     * userAnswerStr is empty, the current list is returned unchanged.
     */
    public SparseArray<String> getUserAnswerList() {
        if (!TextUtils.isEmpty(userAnswerStr)) {
            if (userAnswerList == null) {
                userAnswerList = new SparseArray<>();
            }
            // String.split drops trailing empty parts, so "AB,," yields only row 0 and rows 1 and
            // 2 are not written.
            String[] array = userAnswerStr.split(",");
            for (int j = 0; j < array.length; j++) {
                // For a key at or below the largest existing key, SparseArray.append behaves like
                // put, so repeated calls overwrite rows rather than adding duplicates; keys past
                // the new length keep their old values.
                userAnswerList.append(j, array[j]);//记录哪一个选项被点击过了
            }
        }
        return userAnswerList;
    }

    public void prepareToSave() {
        // Called for its side effect: it fixes userAnswerStr from the current row picks before the
        // bean is stored.
        getUserAnswerStr();
    }

    public void prepareRestore() {
        // Called for its side effect: it turns a stored userAnswerStr back into checked options in
        // myOptionList.
        getMyOptionList();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Two beans count as equal when their stid values match, both null included; no other
        // field is compared.
        PaperSubjectBean bean = (PaperSubjectBean) obj;
        return TextUtils.equals(bean.stid, stid);
    }

    /**
     * Full-field constructor; itempoints, isCollect, loid, content_new and the cached arrays keep
     * their defaults.
     */
    public PaperSubjectBean(Long id, String pid, String btid, String bTitle, String stid, int collect_status, int sort, int itemtype, String options, String optionsNum, String title, String content, String content_newStr, String answer, String analyses, String WYanalyses, String userAnswerStr, String siterate, List<String> lore, String replaycontent, Integer isDone, Integer isRight, Integer type_gx, boolean isTag) {
        this.id = id;
        this.pid = pid;
        this.btid = btid;
        this.bTitle = bTitle;
        this.stid = stid;
        this.collect_status = collect_status;
        this.sort = sort;
        this.itemtype = itemtype;
        this.options = options;
        this.optionsNum = optionsNum;
        this.title = title;
        this.content = content;
        this.content_newStr = content_newStr;
        this.answer = answer;
        this.analyses = analyses;
        this.WYanalyses = WYanalyses;
        this.userAnswerStr = userAnswerStr;
        this.siterate = siterate;
        this.lore = lore;
        this.replaycontent = replaycontent;
        this.isDone = isDone;
        this.isRight = isRight;
        this.type_gx = type_gx;
        this.isTag = isTag;
    }


    public PaperSubjectBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getBtid() {
        return btid;
    }

    public void setBtid(String btid) {
        this.btid = btid;
    }

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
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

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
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

    public Integer getIsDone() {
        return isDone;
    }

    public void setIsDone(Integer isDone) {
        this.isDone = isDone;
    }

    public Integer getIsRight() {
        return isRight;
    }

    public void setIsRight(Integer isRight) {
        this.isRight = isRight;
    }

    public int getType_gx() {
        return type_gx;
    }

    public void setType_gx(int type_gx) {
        this.type_gx = type_gx;
    }

    public void setType_gx(Integer type_gx) {
        this.type_gx = type_gx;
    }

    public String getBTitle() {
        return bTitle;
    }

    public void setBTitle(String bTitle) {
        this.bTitle = bTitle;
    }

    public String getContent_newStr() {
        return content_newStr;
    }

    public void setContent_newStr(String content_newStr) {
        this.content_newStr = content_newStr;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added to one method
     * must go at the same position in the other.
     */
    protected PaperSubjectBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        pid = in.readString();
        btid = in.readString();
        bTitle = in.readString();
        stid = in.readString();
        siterate = in.readString();
        // lore travels as a single string joined with commas and is split again with
        // StringUtils.getList.
        lore= StringUtils.getList(in.readString(),",");
        replaycontent = in.readString();
        // A null itempoints was written as 0, so it comes back as 0.0 rather than null.
        itempoints = in.readDouble();
        isCollect = in.readByte() != 0;
        sort = in.readInt();
        collect_status = in.readInt();
        itemtype = in.readInt();
        options = in.readString();
        optionsNum = in.readString();
        optionSplit = in.createIntArray();
        title = in.readString();
        content = in.readString();
        // Each map is read as an entry count followed by key and typed-list pairs.
        int size = in.readInt();
        myOptionList = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            List<ExamRealOption> value = in.createTypedArrayList(ExamRealOption.CREATOR);
            myOptionList.put(key, value);
        }

        // myChooseList is already an empty HashMap from its field initializer, so entries are put
        // straight into it.
        int cnSize = in.readInt();
        for (int i = 0; i < cnSize; i++) {
            Integer key = (Integer) in.readValue(Integer.class.getClassLoader());
            List<ExamRealChoose> value = in.createTypedArrayList(ExamRealChoose.CREATOR);
            myChooseList.put(key, value);
        }
        content_new=in.readArrayList(ShiTiChooseBean.class.getClassLoader());
        content_newStr=in.readString();
        answer = in.readString();
        answerAr = in.createStringArray();
        analyses = in.readString();
        WYanalyses = in.readString();
        userAnswerStr = in.readString();
        // Rebuilds the row picks as parcelled; userAnswerStr is read separately and is not
        // re-split here.
        userAnswerList = in.readSparseArray(String.class.getClassLoader());
        isDone = (Integer) in.readValue(Integer.class.getClassLoader());
        isRight = (Integer) in.readValue(Integer.class.getClassLoader());
        type_gx = (Integer) in.readValue(Integer.class.getClassLoader());
        isTag = in.readByte() != 0;
        loid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(pid);
        dest.writeString(btid);
        dest.writeString(bTitle);
        dest.writeString(stid);
        dest.writeString(siterate);
        dest.writeString(StringUtils.listToString(lore,","));
        dest.writeString(replaycontent);
        // writeDouble needs a primitive, so null is written as 0.
        if(itempoints==null){
            dest.writeDouble(0);
        }else {
            dest.writeDouble(itempoints);
        }
        dest.writeByte(isCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(sort);
        dest.writeInt(collect_status);
        dest.writeInt(itemtype);
        dest.writeString(options);
        dest.writeString(optionsNum);
        dest.writeIntArray(optionSplit);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(myOptionList.size());
        for (Map.Entry<Integer, List<ExamRealOption>> entry : myOptionList.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        dest.writeInt(myChooseList.size());
        for (Map.Entry<Integer, List<ExamRealChoose>> entry : myChooseList.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
        // content_new and answerAr are written as they stand; a null list or array is written as a
        // null marker and read back as null.
        dest.writeList(content_new);
        dest.writeString(content_newStr);
        dest.writeString(answer);
        dest.writeStringArray(answerAr);
        dest.writeString(analyses);
        dest.writeString(WYanalyses);
        dest.writeString(userAnswerStr);
        dest.writeSparseArray(userAnswerList);
        dest.writeValue(isDone);
        dest.writeValue(isRight);
        dest.writeValue(type_gx);
        dest.writeByte(isTag ? (byte) 1 : (byte) 0);
        dest.writeString(loid);
    }




    /**
     * Reads and writes the same isTag field as isTag() and setTag.
     */
    public boolean getIsTag() {
        return this.isTag;
    }

    public void setIsTag(boolean istag) {
        this.isTag = istag;
    }

    public int getCollect_status() {
        return this.collect_status;
    }

    public void setCollect_status(int collectStatus) {
        this.collect_status = collectStatus;
    }


    /**
     * Parcel uses CREATOR to rebuild beans through the Parcel constructor; newArray only allocates
     * an empty typed array.
     */
    public static final Creator<PaperSubjectBean> CREATOR = new Creator<PaperSubjectBean>() {
        @Override
        public PaperSubjectBean createFromParcel(Parcel in) {
            return new PaperSubjectBean(in);
        }

        @Override
        public PaperSubjectBean[] newArray(int size) {
            return new PaperSubjectBean[size];
        }
    };

    /**
     * Decrypts answer, analyses, title, bTitle and content in place. Call it once per loaded bean,
     * because a second call would pass already-decrypted text to AESUtils.decrypt. WYanalyses,
     * options and content_newStr are left untouched.
     */
    public void decrypt(Context context) {
        this.setAnswer(AESUtils.decrypt(context, this.getAnswer()));
        this.setAnalyses(AESUtils.decrypt(context, this.getAnalyses()));
        this.setTitle(AESUtils.decrypt(context, this.getTitle()));
        this.setBTitle(AESUtils.decrypt(context, this.getBTitle()));
        this.setContent(AESUtils.decrypt(context, this.getContent()));
    }

    public String getSiterate() {
        return siterate;
    }

    public void setSiterate(String siterate) {
        this.siterate = siterate;
    }

    public String getReplaycontent() {
        return replaycontent;
    }

    public void setReplaycontent(String replaycontent) {
        this.replaycontent = replaycontent;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public Double getItempoints() {
        return itempoints;
    }

    public void setItempoints(Double itempoints) {
        this.itempoints = itempoints;
    }
}
