/*
 * Shows the second-level exam classes under the first-level class passed in the arguments.
 * onViewCreated reads the arguments, builds the list and calls requestData. requestData posts the
 * first-level id and refills the list shared with the adapter. A tap goes to choose: a class with
 * children opens TikuThirdClassFragment through the parent TikuFragment. A class without children
 * is saved as the current subject in preferences, and its exam screen opens with
 * shouldRequestSecond set.
 */
package com.norvinex.tc5.features.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.TikuSecondClassAdapter;
import com.norvinex.tc5.base.BaseFragment;
import com.norvinex.tc5.bean.exam.TiKuBigClass;
import com.norvinex.tc5.bean.exam.TikuBigClassWrapper;
import com.norvinex.tc5.bean.resp.BaseResp;
import com.norvinex.tc5.features.main.TikuFragment;
import com.norvinex.tc5.manager.net.OkHttpManager;
import com.norvinex.tc5.utils.PreferenceUtils;
import com.norvinex.tc5.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Second-level exam classes under the first level of the arguments (first_type, first_name). A
 * class with children opens TikuThirdClassFragment; one without is the subject itself, so it is
 * stored and its exam home opens, as TikuEntryFragment does for a chosen second level.
 */
public class TikuSecondClassFragment extends BaseFragment {
    /**
     * Path relative to Constant.BASE_URL.
     */
    private final String url = "exam/t_getclass_new.ashx";
    /**
     * The first_type argument, sent as cid and passed on as first_type to the next fragment.
     */
    private long firstTypeId;
    /**
     * Shared with the adapter. It is changed in place, so click positions stay aligned with the
     * rows shown.
     */
    private final ArrayList<TiKuBigClass> listSecond = new ArrayList<>();
    private TikuSecondClassAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.frag_tiku_second_class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here. A missing first_type reads as 0 and is sent as cid
        // "0".
        firstTypeId = getArguments().getLong("first_type");
        ((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("first_name"));
        CustomToolbar toolbar = view.findViewById(R.id.toolbar);
        // Back is delegated to the parent TikuFragment, which manages this stack of forwarded
        // fragments.
        toolbar.setNavigationOnClickListener(v -> getRootFrag().back());
        RecyclerView secondClass = view.findViewById(R.id.second_class);
        secondClass.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TikuSecondClassAdapter(mContext, listSecond);
        adapter.setOnItemClickListener((itemView, position, id) -> choose(listSecond.get(position)));
        secondClass.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        showProgress(false);
        String cs = String.valueOf(firstTypeId);
        String deviceToken = getDeviceToken();
        Map<String, String> params = new HashMap<>();
        params.put("cid", cs);
        // sid and tid are "0", so the reply lists the second level under cid.
        params.put("sid", "0");
        params.put("tid", "0");
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        // The signature covers cid, "0", "0" and iden, in the same order as those request values.
        params.put("token", getParamSign(cs, "0", "0", deviceToken));
        okHttpManager.doPost(Constant.BASE_URL + url, params, new OkHttpManager.ResultCallback<BaseResp<TikuBigClassWrapper>>() {
            @Override
            public void onError(String msg, String code, Exception e) {
                hideProgress();
                toast(msg, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<TikuBigClassWrapper> response) {
                hideProgress();
                // Clears before adding, so a reply with null data or a null class list leaves the
                // list empty.
                listSecond.clear();
                if (response.data != null && response.data.Class != null) {
                    listSecond.addAll(response.data.Class);
                }
                adapter.notifyDataSetChanged();
            }

            // Returns true for every response of this request.
            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    private void choose(TiKuBigClass second) {
        // With no parent fragment the tap does nothing. A parent of any other type makes the cast
        // in getRootFrag throw.
        TikuFragment root = getRootFrag();
        if (root == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putLong("first_type", firstTypeId);
        args.putLong("second_type", second.sid);
        // children above 0 means a third level exists. For example, children 3 opens the
        // third-level list, while 0 treats this class as the subject itself.
        if (second.children > 0) {
            args.putString("second_name", second.Name);
            TikuThirdClassFragment third = new TikuThirdClassFragment();
            third.setArguments(args);
            root.forward(third, "third");
        } else {
            // These keys are the fallbacks that ExamPointEntryActivity reads when its intent
            // carries no cid, sid or tid. subject_tid is "0" because no third level was chosen.
            PreferenceUtils.put("subject_cid", String.valueOf(firstTypeId));
            PreferenceUtils.put("subject_sid", String.valueOf(second.sid));
            PreferenceUtils.put("subject_name", second.Name);
            PreferenceUtils.put("subject_tid", "0");
            PreferenceUtils.put("sxb_t4", true);
            args.putString("third_name", second.Name);
            // third_type 0 tells the exam fragment that there is no third-level class.
            args.putLong("third_type", 0L);
            args.putBoolean("shouldRequestSecond", true);
            ExamSingleTypeFragment exam = new ExamSingleTypeFragment();
            exam.setArguments(args);
            // Uses checkToExam rather than forward, unlike the branch that has children.
            root.checkToExam(exam, "exam");
        }
    }

    public TikuFragment getRootFrag() {
        // Returns null when there is no parent fragment, a case that choose checks for. It throws
        // ClassCastException if the parent is not a TikuFragment.
        return (TikuFragment) getParentFragment();
    }
}
