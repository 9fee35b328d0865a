/*
 * Searches exam papers by keyword and lists the results page by page. The keyword box turns the
 * search button and clear icon on or off. A search posts the keyword with user fields, device
 * fields and a token, then keeps the whole result in datas. The list shows ten items at a time
 * through displayDatas, and the adapter's loadMore calls append the next ten. Tapping a row opens
 * ExamPaperDetailActivity for that paper.
 */
package com.norvinex.tc5.features.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.ExamRoomSubjectAdapter;
import com.norvinex.tc5.adapter.recycle.LinearLayoutDivider;
import com.norvinex.tc5.adapter.recycle.OnLoadMoreListener;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
import com.norvinex.tc5.base.BaseActivity;
import com.norvinex.tc5.bean.exam.ExamRoomSubject;
import com.norvinex.tc5.bean.exam.search.ExamPapersWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.manager.ThreadManager;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.StringUtils;
import com.norvinex.tc5.widget.BaseDialog;
import com.norvinex.tc5.widget.EmptyRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷搜索界面
 */
public class ExamSearchActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.empty_rl)
    EmptyRelativeLayout emptyRl;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(R.id.search)
    TextView btnSearchKey;
    @BindView(R.id.clear_all)
    ImageView clear;
    @BindView(R.id.recycle_papers)
    RecyclerView recyclePapers;
    /**
     * Holds the last trimmed, non-empty text taken from the keyboard action or the search button;
     * the clear icon resets it to "".
     */
    private String keyword;
    private ExamRoomSubjectAdapter adapter;
    /**
     * datas holds every result from the server and displayDatas only the slices shown so far; the
     * adapter is built on displayDatas, so it is only ever cleared or appended in place, never
     * reassigned.
     */
    private List<ExamRoomSubject> datas, displayDatas;
    @BindView(R.id.back)
    ImageView back;
    /**
     * allPage is the number of ten-item pages in datas, and currentPage is the last page
     * requested, counting from 1.
     */
    int allPage, currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before init so that every listener and callback finds non-null lists.
        datas = new ArrayList<>();
        displayDatas = new ArrayList<>();
        init();
    }

    private void init() {
        back.setOnClickListener(v -> finish());
        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces counts as empty and leaves the
                // button disabled.
                if (!TextUtils.isEmpty(etSearchKeyword.getText().toString().trim())) {
                    // Runs on every edit while the text is non-empty, and each run attaches a new
                    // click listener that replaces the previous one.
                    setSearchBtnEnable();
                    clear.setVisibility(View.VISIBLE);
                } else {
                    // Dropping the listener and the clickable flag together disables the button;
                    // the grey colour only shows that state.
                    btnSearchKey.setOnClickListener(null);
                    btnSearchKey.setClickable(false);
                    btnSearchKey.setTextColor(getResources().getColor(R.color.text_grey));
                    clear.setVisibility(View.GONE);
                }
            }
        });
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key of a hardware keyboard as well as the soft
                // keyboard's search action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL)) {
                    CharSequence content = etSearchKeyword.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        keyword = content.toString();
                        doSearch();
                    }

                    // The event is consumed even when the text is empty, so no other handling runs
                    // for it.
                    return true;
                }
                return false;
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") then fires afterTextChanged, which disables the search button and
                // hides this icon; the current results stay on screen.
                keyword = "";
                etSearchKeyword.setText("");
            }
        });
    }

    private void setSearchBtnEnable() {
        btnSearchKey.setClickable(true);
        btnSearchKey.setTextColor(getResources().getColor(R.color.main));
        btnSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence content = etSearchKeyword.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    keyword = content.toString();
                    keyword = keyword.trim();
                    doSearch();
                }
            }
        });

    }

    private void doSearch() {
        // Both listeners set keyword before calling here; the check repeats their emptiness test
        // on the trimmed value.
        if (StringUtils.isEmpty(keyword.trim())) {
            return;
        }
        showProgress();
        String url = Constant.BASE_URL + "exam/t_exam_paper_search.ashx";
        okManager.doPost(url, prepareParam(keyword), new OkHttpManager.ResultCallback<BaseResp<ExamPapersWrapper>>() {

            @Override
            public void onError(String errorMsg, String errcode, Exception e) {
                hideProgress();
                // Error code 340 is the rate-limit case: a dialog asks for at most three searches
                // a minute, and the previous results are left as they were.
                if ("340".equals(errcode)) {
                    new BaseDialog.Builder(mContext, R.style.ShareDialogStyle)
                            .setTitle("温馨提示")
                            .setMessage("为减轻服务器负担，一分钟内搜索次数请不要超过三次")
                            .setPositiveButton("确定", null)
                            .show();
                } else {
                    // Any other error empties both lists and refreshes an existing adapter before
                    // showing the empty view, so no rows from the last search remain.
                    datas.clear();
                    displayDatas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    emptyRl.showNoData();
                    toast(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaseResp<ExamPapersWrapper> resp) {
                hideProgress();
                List<ExamRoomSubject> list = resp.data.plist;
                if (list != null && list.size() > 0) {
                    datas.clear();
                    displayDatas.clear();
                    emptyRl.hideNoData();
                    datas.addAll(list);
                    // Rounds up to whole pages of ten; for example 23 results give ceil(2.3) = 3
                    // pages, and 10 results give exactly 1.
                    allPage = (int) Math.ceil((datas.size() * 1.0d / 10));
                    // A new search restarts paging at page 1, which also makes a loadMore still in
                    // flight from the old search drop its page.
                    currentPage = 1;
                    List<ExamRoomSubject> accessData = accessData(currentPage);
                    if (accessData != null && accessData.size() > 0) {
                        displayDatas.addAll(accessData);
                        // The first search builds the adapter; later searches fully refresh it,
                        // because the whole list was replaced.
                        configAdapter(false);
                    }
                } else {
                    datas.clear();
                    displayDatas.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    emptyRl.showNoData();
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * Returns the slice of datas for a page counted from 1, or null once the page is past allPage.
     * For example, with 23 results, page 3 runs from index 20, and because 30 > 23 it ends at 23,
     * giving 3 items.
     */
    private List<ExamRoomSubject> accessData(int mCurrentPage) {
        if (mCurrentPage > allPage) {
            return null;
        }
        List<ExamRoomSubject> list = new ArrayList<>();
        int fromIndex = (mCurrentPage - 1) * 10;
        int endIndex;
        if ((mCurrentPage * 10) > datas.size()) {
            endIndex = datas.size();
        } else {
            endIndex = (mCurrentPage * 10);
        }
        for (int i = fromIndex; i < endIndex; i++) {
            list.add(datas.get(i));
        }
        return list;
    }

    /**
     * A missing user is sent as userid "0" with an empty username; the token is built from the
     * same keyword, username, userid and device id that go into the map.
     */
    private Map<String, String> prepareParam(String examName) {
        Map<String, String> params = new HashMap<String, String>();
        String userid, username;
        if (user != null) {
            userid = String.valueOf(user.getUserid());
        } else {
            userid = "0";
        }

        if (user != null) {
            username = user.getUsername();
        } else {
            username = "";
        }

        String deviceToken = getDeviceToken();
        String token = getParamSign(examName, username, userid, deviceToken);

        params.put("keyword", examName);
        params.put("sourcetype", "0");
        params.put("username", username);
        params.put("userid", userid);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", token);
        return params;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_exam_search;
    }

    /**
     * With add true, only the last page appended to displayDatas is reported as inserted;
     * otherwise the whole list is refreshed. Both branches end with setLoadSuccess.
     */
    private void configAdapter(boolean add) {
        if (adapter == null) {
            adapter = new ExamRoomSubjectAdapter(mContext, displayDatas);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclePapers.setLayoutManager(layoutManager);
            recyclePapers.setAdapter(adapter);
            LinearLayoutDivider divider = new LinearLayoutDivider(mContext, LinearLayoutManager.VERTICAL);
            divider.setDividerStyle(1, getResources().getColor(R.color.PersonalDivider));
            recyclePapers.addItemDecoration(divider);
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, long id) {
                  // The adapter's position indexes displayDatas, the same list the adapter shows,
                  // so the row and the item match.
                  ExamRoomSubject item = displayDatas.get(position);
                    Intent intent = new Intent(mContext, ExamPaperDetailActivity.class);
                    intent.putExtra("compatibleType", 1);
                    intent.putExtra("pid", String.valueOf(item.pid));
                    intent.putExtra("name", item.papername);
                    startActivity(intent);
                }
            });
            adapter.setOnLoadMoreListener(this);
            adapter.setLoadSuccess();
        } else {
            if (add) {
                // start is the index where the newest page begins; with currentPage 2 and 20 shown
                // items, that is 10, and the range covers 10 items.
                int start = (currentPage - 1) * 10;
                adapter.notifyItemRangeInserted(start, displayDatas.size() - start);
            } else {
                adapter.notifyDataSetChanged();
            }
            adapter.setLoadSuccess();
        }
    }

    @Override
    public void loadMore() {
        // The page number goes up before any data is read, and page captures that value so the
        // UI-thread check can tell whether a new search has reset paging in the meantime.
        currentPage++;
        final int page = currentPage;
        // The pool thread does nothing but post back to the UI thread, so the slice is appended
        // after loadMore has returned rather than during the call.
        ThreadManager.getInstance().get().execute(new Runnable() {

            @Override
            public void run() {
                // datas and allPage are read on the main thread only, and a page asked for before
                // a new search restarted the paging is dropped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (page != currentPage) {
                            return;
                        }
                        final List<ExamRoomSubject> tmp = accessData(page);
                        if (tmp == null || tmp.size() <= 0) {
                            // A null or empty slice means every page is already shown, so the
                            // adapter is told that no more data will come.
                            adapter.setDataDrain();
                        } else {
                            // The slice is appended before configAdapter(true), because the insert
                            // range is computed from the new size of displayDatas.
                            displayDatas.addAll(tmp);
                            configAdapter(true);
                        }
                    }
                });
            }
        });


    }
}
