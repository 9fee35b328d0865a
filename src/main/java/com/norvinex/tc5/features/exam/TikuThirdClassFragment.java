/*
 * Loads the third-level classes under the first and second type ids passed as arguments, shows
 * them as a single-choice RecyclerView list, and hands the chosen class to the parent
 * TikuFragment. onCreate reads the arguments, and onViewCreated sets up the toolbar before
 * requestData posts to the class endpoint. An item click or the save button stores the choice in
 * preferences and opens an ExamSingleTypeFragment carrying the ids, the name and the whole list.
 * The click listener, the save button and requestData share currentSelectPosition,
 * lastClickPosition and listThird, whose indexes all refer to the same list.
 */
package com.norvinex.tc5.features.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvinex.tc5.Constant;
import com.norvinex.tc5.R;
import com.norvinex.tc5.adapter.TikuSecondClassAdapter;
import com.norvinex.tc5.adapter.recycle.RecycleBaseAdapter;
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
import java.util.List;
import java.util.Map;

public class TikuThirdClassFragment extends BaseFragment {

    //region View
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.third_class)
    RecyclerView thirdClass;
    /**
     * Stays null until the first non-empty response, and that one instance then serves every later
     * load.
     */
    private TikuSecondClassAdapter adapter;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.save)
    TextView save;
    //endregion
    //region 数据
    private long firstTypeId;
    private long secondTypeId;
    private long thirdTypeId;
    private String second_name;
    /**
     * -1 means nothing has been picked since the last load, and the save button refuses to
     * continue in that state.
     */
    private int currentSelectPosition = -1;
    private OkHttpManager okManager;
    private ArrayList<TiKuBigClass> listThird;
    //上一次选择的position
    private int lastClickPosition=0;
    //endregion

    private final String url = "exam/t_getclass_new.ashx";


    public TikuThirdClassFragment() {
    }

    @Override
    public int getContentView() {
        return R.layout.frag_tiku_third_class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before this runs. A missing long key reads as 0 and a missing
        // name reads as null.
        Bundle bundle = getArguments();
        firstTypeId = bundle.getLong("first_type");
        secondTypeId = bundle.getLong("second_type");
        second_name = bundle.getString("second_name");
        okManager = OkHttpManager.getInstance();
        listThird = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        requestData();
    }

    private void requestData() {
        // Clearing the list and resetting both positions keeps old indexes from pointing into a
        // list that has been replaced.
        listThird.clear();
        currentSelectPosition = -1;
        lastClickPosition = 0;
        showProgress(false);
        okManager.doPost(Constant.BASE_URL + url, prepareParam(firstTypeId, secondTypeId), new OkHttpManager.ResultCallback<BaseResp<TikuBigClassWrapper>>() {
            @Override
            public void onError(String error_code, String error_info, Exception e) {
                hideProgress();
                toast(error_code, R.drawable.toast_error);
            }

            @Override
            public void onSuccess(BaseResp<TikuBigClassWrapper> response) {
                hideProgress();
                // Assumes response.data is present. A null or empty Class list leaves listThird
                // empty and neither touches nor notifies the adapter.
                List<TiKuBigClass> classList = response.data.Class;
                if (classList != null && classList.size() > 0) {
                    listThird.addAll(classList);
                    // The adapter and click listener are built only on the first successful load.
                    // Later loads refresh the same list, or attach it to a rebuilt RecyclerView.
                    if (adapter == null) {
                        adapter = new TikuSecondClassAdapter(mContext, listThird);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        // The bound field can be null here, so the view is looked up again. If
                        // there is still no view, the method returns with the adapter built but
                        // not attached.
                        if(thirdClass==null){
                            View view = getView();
                            if(view==null)
                                return;
                            else{
                                thirdClass = view.findViewById(R.id.third_class);
                                if(thirdClass==null){
                                    return;
                                }
                            }
                        }
                        thirdClass.setLayoutManager(layoutManager);
                        thirdClass.setAdapter(adapter);
                        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView, int position, long id) {
                                //改变checked

                                currentSelectPosition = position;
                                // The checked state lives on the items themselves. The old row is
                                // unchecked before the new one is checked, so clicking the same
                                // row twice still leaves it checked.
                                listThird.get(lastClickPosition).isChecked=false;
                                listThird.get(position).isChecked=true;

                                // Only the two affected rows are redrawn, not the whole list.
                                adapter.notifyItemChanged(lastClickPosition);
                                adapter.notifyItemChanged(position);
                                lastClickPosition=position;


                                // A null parent skips the hand-off, but the row stays checked and
                                // the selection is still recorded.
                                TikuFragment root = getRootFrag();
                                if (root != null) {
                                    ExamSingleTypeFragment fragment = new ExamSingleTypeFragment();
                                    Bundle bundle = new Bundle();
                                    TiKuBigClass tkbc = listThird.get(currentSelectPosition);
                                    // thirdTypeId must be assigned before saveStateOnPref, because
                                    // that method reads the field and not tkbc.tid.
                                    thirdTypeId = tkbc.tid;
                                    saveStateOnPref(tkbc);
                                    bundle.putLong("first_type", firstTypeId);
                                    bundle.putLong("second_type", secondTypeId);
                                    bundle.putString("third_name", tkbc.Name);
                                    bundle.putLong("third_type", thirdTypeId);
                                    // The whole list is passed, not only the chosen item. Its
                                    // element type must be Parcelable for this call.
                                    bundle.putParcelableArrayList("all_third_class", listThird);
                                    fragment.setArguments(bundle);
                                    root.checkToExam(fragment, "exam");
                                }
                            }
                        });
                    } else if (thirdClass != null && thirdClass.getAdapter() != adapter) {
                        thirdClass.setLayoutManager(new LinearLayoutManager(mContext));
                        thirdClass.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public boolean needVarifyResult() {
                return true;
            }
        });
    }

    /**
     * tid is always "0", because this request asks for the classes under cid and sid. Example: ids
     * 3 and 12 send cid "3", sid "12" and tid "0", and the sign is built from "3", "12", "0" and
     * the device token in that order.
     */
    private Map<String, String> prepareParam(long firstTypeId, long secondTypeId) {
        Map<String, String> params = new HashMap<>();
        String cs = String.valueOf(firstTypeId);
        String ss = String.valueOf(secondTypeId);
        String ts = "0";
        String deviceToken = getDeviceToken();
        String verify = getParamSign(cs, ss, ts, deviceToken);
        params.put("cid", cs);
        params.put("sid", ss);
        params.put("tid", ts);
        params.put("iden", deviceToken);
        params.put("type", getDeviceModel());
        params.put("token", verify);
        return params;
    }

    private void initToolbar() {
        title.setText(second_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes through the parent fragment rather than this one.
                getRootFrag().back();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button works only after an item has been clicked since the last load.
                if (currentSelectPosition == -1) {
                    toast("请选择当前考试类型");
                    return;
                }

                TikuFragment root = getRootFrag();
                if (root != null) {
                    ExamSingleTypeFragment fragment = new ExamSingleTypeFragment();
                    Bundle bundle = new Bundle();
                    // This is the same hand-off as the item click path, so any change to the
                    // bundle keys or to the save order must be made in both places.
                    TiKuBigClass tkbc = listThird.get(currentSelectPosition);
                    thirdTypeId = tkbc.tid;
                    saveStateOnPref(tkbc);
                    bundle.putLong("first_type", firstTypeId);
                    bundle.putLong("second_type", secondTypeId);
                    bundle.putString("third_name", tkbc.Name);
                    bundle.putLong("third_type", thirdTypeId);
                    bundle.putParcelableArrayList("all_third_class", listThird);
                    fragment.setArguments(bundle);
                    root.checkToExam(fragment, "exam");
                }
            }
        });
    }

    /**
     * Writes the keys that FragmentDetail reads back as "subject_sid". The values are stored as
     * strings, so a null name is saved as "null".
     */
    private void saveStateOnPref(TiKuBigClass tkbc) {
        PreferenceUtils.put("subject_cid", String.valueOf(firstTypeId));
        PreferenceUtils.put("subject_sid", String.valueOf(secondTypeId));
        PreferenceUtils.put("subject_name", String.valueOf(tkbc.Name));
        PreferenceUtils.put("subject_tid", String.valueOf(thirdTypeId));
    }

    /**
     * The cast throws if the parent is not a TikuFragment, and the method returns null when there
     * is no parent.
     */
    public TikuFragment getRootFrag() {
        return (TikuFragment) getParentFragment();
    }
}
