/*
 * Shows one exam subject's dashboard: a non-scrolling three-column grid of practice entries,
 * summary statistics, and a popup for switching the third-level class. When the view is created,
 * it requests the class list (unless one came in the arguments) and the index data. onRefresh
 * repeats both requests, while onResume repeats only the index request, when the user object
 * changed or a "freshScore" event set a flag. The index response refills examContentList, which
 * the adapter shares by reference; inflate then builds or refreshes the grid, and setStateData
 * writes the statistics. Grid taps route by item type to separate screens, and EventBus
 * "choose_second" events replace this screen through the parent TikuFragment.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.TiKuExamItemAdapter;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.EvenBusBean;
import com.norvinex.tc5.bean.StorageUser;
import com.norvinex.tc5.bean.exam.TiKuBigClass;
import com.norvinex.tc5.bean.exam.TikuBigClassWrapper;
import com.norvinex.tc5.bean.exam.TikuSingleExam;
import com.norvinex.tc5.bean.exam.TikuSingleExamWrapper;
import com.norvinex.tc5.bean.exam.search.ExamBean;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.main.TikuFragment;
import com.norvinex.tc5.features.personal.PricticeHistoryActivity;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.JumpUtils;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CircleProgressView;
import com.norvinex.tc5.widget.CustomToolbar;
import com.norvinex.tc5.widget.ExamThirdClassWindow;
import com.norvinex.tc5.widget.NewSwipeRefresh;
import com.fentatix.MoudleFive.LoginWeixinActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamSingleTypeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.current_type)
    TextView currentType;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.layout_third_class)
    LinearLayout layoutThirdClass;
    @BindView(R.id.search)
    ImageView ivSearch;
    @BindView(R.id.all_subject)
    TextView allSubject;
    @BindView(R.id.complated_subject)
    TextView compcatedSubject;
    @BindView(R.id.average_score)
    TextView averageScore;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.extra)
    TextView extra;
    @BindView(R.id.gv_exam_item)
    RecyclerView gvExam;
    @BindView(R.id.swipe)
    NewSwipeRefresh swipeRefresh;
    /**
     * Created lazily by inflate on the first non-empty response and reused afterwards; it holds
     * examContentList itself, so list edits must be followed by notifyDataSetChanged.
     */
    TiKuExamItemAdapter examAdapter;
    /**
     * Shared with examAdapter; cleared at the start of every index request and refilled from the
     * response's model list.
     */
    List<TikuSingleExam.SingleType> examContentList;
    private long firstTypeId;
    private long secondTypeId;
    /**
     * Comes from the arguments, from a popup selection, or is reset to 0 by rxChooseSecond; sent
     * as the tid parameter of the index request.
     */
    private long thirdTypeId;
    private String thirdName;
    /**
     * Only classes whose children count is 0 are added. The list is cleared before each request,
     * so the popup may show it empty while a request is pending or after one fails.
     */
    private ArrayList<TiKuBigClass> listThird;
    /**
     * Last index response; inflate returns early while this is null, and setStateData reads all
     * statistics from it.
     */
    TikuSingleExam singleExam;
    /**
     * Relative path appended to Constant.BASE_URL for the index request.
     */
    private final String url2 = "exam/t_examindex_new.ashx";
    private OkHttpManager okManager;
    CircleProgressView progress;
    private ExamThirdClassWindow thirdClassWindow;
    /**
     * Snapshot of the base class's user reference, compared by identity in onResume to detect that
     * the user object changed since the last load.
     */
    private StorageUser userDeleget;
    /**
     * Set by the "freshScore" event and consumed once in the next onResume, so the reload waits
     * until this screen is showing again.
     */
    boolean needRefreshAfterBack;
    /**
     * When true, the class-list request sends sid 0 instead of secondTypeId; rxChooseSecond sets
     * it on the fragments it creates.
     */
    private boolean shouldRequestSecond;

    @Override
    public int getContentView() {
        return R.layout.frag_exam_single_type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them all ids stay 0 and listThird stays null, which
        // onViewCreated handles by requesting the list.
        Bundle arguments = getArguments();
        okManager = OkHttpManager.getInstance();
        examContentList = new ArrayList<>();
        if (arguments != null) {
            firstTypeId = arguments.getLong("first_type");
            secondTypeId = arguments.getLong("second_type");
            thirdName = arguments.getString("third_name");
            thirdTypeId = arguments.getLong("third_type");
            shouldRequestSecond = arguments.getBoolean("shouldRequestSecond", false);
            listThird = arguments.getParcelableArrayList("all_third_class");
        }
        // Posts the "tiku_frag_transaction_ok" tag with an empty payload once per onCreate.
        rxPost("tiku_frag_transaction_ok", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        progress=view.findViewById(R.id.progress);
        // Snapshotting the user here means the first onResume, which runs after this, does not
        // repeat the request made just below.
        userDeleget=user;
        // A class list passed in the arguments is used as is, with no request.
        if (listThird == null) {
            listThird = new ArrayList<>();
            requestThirdList();
        }
        requestOtherData();
        if (swipeRefresh!=null) {
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.main));
            swipeRefresh.setOnRefreshListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (progress!=null) {
            progress.animIt();
        }
        // Identity comparison: any different user object, including null after logout, triggers a
        // reload.
        if (userDeleget!=user){
            requestOtherData();
            userDeleget=user;
        }
        // If the user also changed, both branches run and the index request is sent twice in the
        // same resume.
        if (needRefreshAfterBack){
            needRefreshAfterBack=false;
            requestOtherData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxFreshScroreEtc(EvenBusBean eb){
        // Events with other tags are ignored; only the flag is set, so the reload happens in
        // onResume.
        if (!eb.isTag("freshScore"))return;
        needRefreshAfterBack=true;
    }

    private void requestOtherData() {
        // Clearing and notifying first empties the grid while the request is pending.
        examContentList.clear();
        if (examAdapter != null) examAdapter.notifyDataSetChanged();
        showProgress();
        // with_user is true, so the parameters include userid and, when logged in, the user's own
        // token.
        okManager.doPost(Constant.BASE_URL + url2, prepareParam(true, firstTypeId, secondTypeId, thirdTypeId), true, new OkHttpManager.ResultCallback<BaseResp<TikuSingleExamWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                // On error the grid and list stay cleared; only the progress and refresh
                // indicators are hidden.
                hideProgress();
                hideSwipeRefresh();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<TikuSingleExamWrapper> baseResp) {
                hideProgress();
                singleExam = baseResp.data.info;
                // Stores the response's vvid in preferences under the key "vvid" on every
                // successful load.
                PreferenceUtils.put("vvid",singleExam.vvid);
                List<TikuSingleExam.SingleType> multiList = singleExam.model;
                examContentList.clear();
                if (examAdapter != null) examAdapter.notifyDataSetChanged();
                // A null or empty model list leaves the grid empty; inflate then skips adapter
                // work but still writes the statistics.
                if (multiList != null && multiList.size() > 0) {
                    examContentList.addAll(multiList);
                }
                inflate();
                hideSwipeRefresh();
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void hideSwipeRefresh() {
        if (swipeRefresh!=null){
            swipeRefresh.setRefreshing(false);
        }
    }

    private void inflate() {
        if (singleExam == null) return;
        // With an empty list, no adapter is created or notified, but setStateData below still
        // runs.
        if (examContentList != null && examContentList.size() > 0) {
            if (examAdapter == null) {
                // gvExam can be null when binding did not set it; the view is then looked up from
                // the root, and nothing is drawn if the fragment has no view.
                if (gvExam == null) {
                    View root = getView();
                    if (root == null) return;
                    gvExam = root.findViewById(R.id.gv_exam_item);
                    if (gvExam == null) return;
                }
                examAdapter = new TiKuExamItemAdapter(mContext, examContentList);
                // Vertical scrolling is disabled, together with nested scrolling below, so the
                // grid lays out every row inside the enclosing scroll container.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                gvExam.setLayoutManager(layoutManager);
                gvExam.setNestedScrollingEnabled(false);
                gvExam.setAdapter(examAdapter);
                examAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position, long id) {
                        // Guards against a click arriving after a new request has cleared the
                        // list.
                        if (examContentList.size()==0)return;
                        // Window coordinates of the tapped cell; each target screen gets its
                        // center, e.g. location (30, 400) with width 200 and height 180 gives x
                        // 130 and y 490.
                        int []location=new int[2];
                        itemView.getLocationInWindow(location);
                        TikuSingleExam.SingleType st = examContentList.get(position);
                        // Types 4 and 11 open FastPricticeActivity with pageType 1 and 3; type 8
                        // opens history; type 5 opens point entry; type 17 calls restoreFromLocal;
                        // every other type opens the exam room.
                        switch (st.type) {
                            case 4:
                                if (user == null) {
                                    JumpUtils.jumpToLogin(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, FastPricticeActivity.class);
                                    intent.putExtra("pageType",1);
                                    intent.putExtra("x",location[0]+itemView.getMeasuredWidth()/2);
                                    intent.putExtra("y",location[1]+itemView.getMeasuredHeight()/2);
                                    startActivity(intent);
                                    if (getActivity()!=null){
                                        getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                    }
                                }
                                break;
                            case 8:
                                // Unlike the other cases, type 8 opens LoginWeixinActivity
                                // directly instead of going through JumpUtils.jumpToLogin.
                                if (user == null) {
                                    Intent intent = new Intent(mContext, LoginWeixinActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PricticeHistoryActivity.class);
                                    intent.putExtra("x",location[0]+itemView.getMeasuredWidth()/2);
                                    intent.putExtra("y",location[1]+itemView.getMeasuredHeight()/2);
                                    startActivity(intent);
                                    if (getActivity()!=null){
                                        getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                    }
                                }
                                break;
                            case 5:
                                if (user == null) {
                                    JumpUtils.jumpToLogin(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, ExamPointEntryActivity.class);
                                    intent.putExtra("x",location[0]+itemView.getMeasuredWidth()/2);
                                    intent.putExtra("y",location[1]+itemView.getMeasuredHeight()/2);
                                    startActivity(intent);
                                    if (getActivity()!=null){
                                        getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                    }
                                }
                                break;
                            case 11:
                                if (user == null) {
                                    JumpUtils.jumpToLogin(mContext);
                                } else {
                                    Intent intent = new Intent(mContext, FastPricticeActivity.class);
                                    intent.putExtra("pageType",3);
                                    intent.putExtra("x",location[0]+itemView.getMeasuredWidth()/2);
                                    intent.putExtra("y",location[1]+itemView.getMeasuredHeight()/2);
                                    startActivity(intent);
                                    if (getActivity()!=null){
                                        getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                    }
                                }
                                break;
                            case 17:
                                restoreFromLocal();
                                break;
                            // The exam room gets the current three ids so it loads the same
                            // subject shown here.
                            default:
                                Intent intent = new Intent(mContext, ExamRoomActivity.class);
                                intent.putExtra("first_type", firstTypeId);
                                intent.putExtra("second_type", secondTypeId);
                                intent.putExtra("third_type", thirdTypeId);
                                // Maps the item type to a title and compatibleType: 6 gives 5, 1
                                // gives 1, 2 gives 3, 7 gives 4, and 3 gives 2 with the
                                // server-provided name. Any other type gets neither extra.
                                switch (st.type) {
                                    case 6:
                                        intent.putExtra("exam_single_type_name", "VIP专区");
                                        intent.putExtra("compatibleType", 5);
                                        break;
                                    case 1:
                                        intent.putExtra("exam_single_type_name", "模拟考场");
                                        intent.putExtra("compatibleType", 1);
                                        break;
                                    case 2:
                                        intent.putExtra("exam_single_type_name", "历年真题");
                                        intent.putExtra("compatibleType", 3);
                                        break;
                                    case 7:
                                        intent.putExtra("exam_single_type_name", "考试押题");
                                        intent.putExtra("compatibleType", 4);
                                        break;
                                    case 3:
                                        intent.putExtra("exam_single_type_name", st.name);
                                        intent.putExtra("compatibleType", 2);
                                        break;
                                }
                                intent.putExtra("x",location[0]+itemView.getMeasuredWidth()/2);
                                intent.putExtra("y",location[1]+itemView.getMeasuredHeight()/2);
                                startActivity(intent);
                                if (getActivity()!=null){
                                    getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
                                }
                                break;
                        }
                    }
                });
            } else {
                examAdapter.notifyDataSetChanged();
            }
        }
        setStateData();
    }

    private void setStateData() {
        if (allSubject != null)
            allSubject.setText(" / "+singleExam.pcount);
        if (progress!=null){
            progress.setProgress(singleExam.completeness);
        }
        if (compcatedSubject != null){
            compcatedSubject.setVisibility(View.VISIBLE);
            compcatedSubject.setText(String.valueOf(singleExam.testcount));
        }
        String SC=singleExam.Avgs;
        if (averageScore != null){
            averageScore.setVisibility(View.VISIBLE);
            averageScore.setText(SC);
        }

        // The ranking view shows testtime, not sort.
        if (ranking != null)
            ranking.setText(String.valueOf(singleExam.testtime));
        // When sort is above 100, the extra line shows the 100th place average score; otherwise
        // the line is hidden.
        if (singleExam.sort>100){
            if (extra!=null){
                // Clears all paint flags and removes any click listener before the text is set.
                extra.getPaint().setFlags(0);
                extra.setOnClickListener(null);
                String ex="第100名平均成绩："+singleExam.oneHundred+"分";
                SpannableString sp=new SpannableString(ex);
                ForegroundColorSpan blue=  new ForegroundColorSpan(Color.parseColor("#FFF2F212"));
                // Index 10 is the length of the fixed prefix before the score, so only the score
                // and its unit are coloured, e.g. oneHundred 85 colours "85分".
                sp.setSpan(blue,10,ex.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                extra.setText(sp);
            }
        }else{
            if (extra!=null){
                extra.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds a local item of type 17, which the grid's click handler routes to restoreFromLocal.
     */
    private TikuSingleExam.SingleType createLocalResumeItem() {
        TikuSingleExam.SingleType st = new TikuSingleExam.SingleType();
        st.name = "继续上次练习";
        st.type = 17;
        return st;
    }
    private void requestThirdList() {
        // Cleared before the request, so the list stays empty after a failed request.
        listThird.clear();
        // with_user is false, so no userid is sent and the token is always the parameter sign;
        // with shouldRequestSecond set, both sid and tid are 0, otherwise sid is secondTypeId.
        okManager.doPost(Constant.BASE_URL + "exam/t_getclass_new.ashx", shouldRequestSecond ? prepareParam(false, firstTypeId, 0L, 0L) : prepareParam(false, firstTypeId, secondTypeId, 0), true, new OkHttpManager.ResultCallback<BaseResp<TikuBigClassWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<TikuBigClassWrapper> baseResp) {
                List<TiKuBigClass> classList=baseResp.data.Class;
                if (classList!=null && classList.size()>0){
                    List<TiKuBigClass> list=deleteHasChildItem(classList);
                    listThird.addAll(list);
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }
    /**
     * Returns a new list holding, in order, only entries whose children count is 0; e.g. children
     * counts 0, 2, 0 keep the first and third entries.
     */
    private List<TiKuBigClass> deleteHasChildItem(List<TiKuBigClass> oldList){
        List<TiKuBigClass> filterList=new ArrayList<>();
        for (TiKuBigClass tkbc:oldList) {
            if (tkbc.children==0){
                filterList.add(tkbc);
            }
        }
        return filterList;
    }
    /**
     * Builds the form parameters shared by both requests; cid, sid and tid are sent as decimal
     * strings.
     */
    private Map<String, String> prepareParam(boolean with_user, long cid, long sid, long tid) {
        Map<String, String> params = new HashMap<>();
        // "0" is used when logged out, but userid is only added when with_user is true.
        String user_id = (user == null) ? "0" : String.valueOf(user.getUserid());
        String c = String.valueOf(cid);
        String s = String.valueOf(sid);
        String t = String.valueOf(tid);
        String deviceToken = getDeviceToken();
        // The token is the user's token only when with_user is true and a user exists; in every
        // other case it is the sign computed from the ids and the device token.
        String userToken = with_user ? (user == null ? getParamSign(c, s, t, deviceToken) : user.getToken()) : getParamSign(c, s, t, deviceToken);
        if (with_user) params.put("userid", user_id);
        params.put("cid", c);
        params.put("sid", s);
        params.put("tid", t);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", userToken);
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the popup so it does not stay over the next screen.
        if (thirdClassWindow != null)
            thirdClassWindow.hide();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The window is dropped here, so showChooseDialog builds a new one after the fragment
        // comes back.
        thirdClassWindow = null;
        if (progress!=null){
            // Stops the progress animation, which onResume restarts through animIt.
            progress.stop();
        }
    }

    private void initToolbar() {
        if (getActivity() != null) {
            AppCompatActivity appComAct = (AppCompatActivity) getActivity();
            // The toolbar is installed only when the activity has no action bar yet, so a later
            // fragment in the same activity keeps the first one.
            if (appComAct.getSupportActionBar() == null) {
                appComAct.setSupportActionBar(toolbar);
                ActionBar actionBar = appComAct.getSupportActionBar();
                if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        // thirdName is null when no arguments were given.
        currentType.setText(thirdName);

        layoutThirdClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExamSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rxChooseSecond(EvenBusBean eb) {
        if (!eb.isTag("choose_second"))return;
        // The payload is cast to ExamBean; a null payload ends the handler at the check below.
        ExamBean examBean = (ExamBean) eb.getData();
        TikuFragment tf=getRootFrag();
        // Navigation goes through the parent TikuFragment, so nothing happens without one.
        if (tf==null || examBean==null) return;
        firstTypeId=examBean.cid;
        secondTypeId=examBean.sid;
        // isThree 1 opens the third-class picker for the chosen subject; isThree 0 opens a fresh
        // instance of this screen with tid 0; any other value only leaves the updated ids on this
        // instance.
        if (examBean.isThree==1){
            TikuThirdClassFragment ttcf=new TikuThirdClassFragment();
            Bundle args=new Bundle();
            args.putLong("first_type",firstTypeId);
            args.putLong("second_type",secondTypeId);
            args.putString("second_name",examBean.Sname);
            ttcf.setArguments(args);
            tf.forward(ttcf,"third");
        }else if (examBean.isThree==0){
            ExamSingleTypeFragment estf=new ExamSingleTypeFragment();
            // Reset before saveStateOnPref so the stored subject_tid is 0 as well.
            thirdTypeId=0L;
            saveStateOnPref(examBean);
            Bundle args=new Bundle();
            args.putLong("first_type",firstTypeId);
            args.putLong("second_type",secondTypeId);
            args.putString("third_name",examBean.Sname);
            args.putLong("third_type",thirdTypeId);
            args.putBoolean("shouldRequestSecond",true);
            estf.setArguments(args);
            tf.checkToExam(estf, "exam");
        }
    }
    /**
     * Stores the ids as strings under the subject_* keys, with the name, and sets "sxb_t4" to
     * true.
     */
    private void saveStateOnPref(ExamBean eb){
        PreferenceUtils.put("subject_cid",""+firstTypeId);
        PreferenceUtils.put("subject_sid",""+secondTypeId);
        PreferenceUtils.put("subject_name",eb.Sname);
        PreferenceUtils.put("subject_tid",""+thirdTypeId);
        PreferenceUtils.put("sxb_t4",true);
    }
    private void showChooseDialog() {
        // One window is built per stop cycle and reused for later taps; each show passes the
        // current listThird.
        if (thirdClassWindow == null) {
            thirdClassWindow = new ExamThirdClassWindow(mContext, toolbar, new ExamThirdClassWindow.OnItemClickListener() {
                @Override
                public void onItemClick(TiKuBigClass newT) {
                    // Updates the title, id and stored subject, then shows the refresh indicator;
                    // NewSwipeRefresh calls onRefresh, which reloads the data.
                    currentType.setText(newT.Name);
                    thirdTypeId=newT.tid;
                    PreferenceUtils.put("subject_tid",""+thirdTypeId);
                    PreferenceUtils.put("subject_name",newT.Name);
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(true);
                    }
                }

                @Override
                public void onChangeExamClik() {
                    // Forwards a TikuEntryFragment to the parent under the tag "root".
                    TikuEntryFragment tef = new TikuEntryFragment();
                    TikuFragment tf=getRootFrag();
                    tf.forward(tef,"root");
                }

                @Override
                public void showOrDismiss(boolean isShow) {
                    // Rotates the arrow to 180 degrees while the popup is open and back to 0 when
                    // it closes, over 300 ms.
                    if (isShow) {
                        ViewCompat.animate(arrow).setDuration(300).rotation(180).start();
                    } else {
                        ViewCompat.animate(arrow).setDuration(300).rotation(0).start();
                    }
                }
            });
        }
        thirdClassWindow.show(listThird);
    }

    public TikuFragment getRootFrag() {
        // Returns null when there is no parent fragment; a parent of another type fails the cast.
        return (TikuFragment) getParentFragment();
    }

    @Override
    public void onRefresh() {
        requestThirdList();
        requestOtherData();
    }

    private void restoreFromLocal() {

    }
}
