/*
 * Shows a dialog pinned to the bottom of the screen with up to three wheels for province, city and
 * district, filled from a list of ProvinceModel. The constructor flattens that tree into province
 * arrays plus maps keyed by province id and city id. Wheel changes cascade: a province change
 * rebuilds the city wheel and then the district wheel, a city change rebuilds the district wheel,
 * and a district change records that district. tmp1 to tmp3 hold the positions being picked, and
 * only confirm copies them into the saved positions that showDialog restores. Confirm hands the
 * joined names and areaId to the SelectAddressInterface callback, and type decides how many levels
 * are joined.
 */
package com.zensadex.haha.area.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.zensadex.haha.R;
import com.zensadex.haha.area.model.CityModel;
import com.zensadex.haha.area.model.DistrictModel;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.adapter.ArrayWheelAdapter;
import com.zensadex.haha.area.view.inter.OnWheelChangedListener;
import com.zensadex.haha.area.view.inter.SelectAddressInterface;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressDialog implements View.OnClickListener, OnWheelChangedListener {
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private Button mBtnConfirm;
    private Button mBtnCancel;
    /**
     * Parallel arrays indexed by the province wheel position, so index i of both describes the
     * same province.
     */
    protected String[] mProvinceIds;
    protected String[] mProvinceNames;
    /**
     * Province id to city names, in the same order as mCitisIdsMap for that id; provinces with a
     * null city list get no entry.
     */
    protected Map<String, String[]> mCitisNamesMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mCitisIdsMap = new HashMap<String, String[]>();
    /**
     * City id to district names, in the same order as mDistrictIdsMap; cities with a null district
     * list get no entry.
     */
    protected Map<String, String[]> mDistrictNamesMap = new HashMap<String, String[]>();
    protected Map<String, String[]> mDistrictIdsMap = new HashMap<String, String[]>();
    protected Map<String, String> mZipcodeNamesMap = new HashMap<String, String>();
    /**
     * Filled during init with district id to district name for every district of every city.
     */
    protected Map<String, String> mZipcodeIdsMap = new HashMap<String, String>();
    protected String mCurrentProviceId;
    protected String mCurrentProviceName;
    protected String mCurrentCityId;
    protected String mCurrentCityName;
    /**
     * Start empty, so confirming before any district is known joins an empty district name.
     */
    protected String mCurrentDistrictName = "";
    protected String mCurrentDistrictId = "";
    protected int mCurrentProviceNamePosition;
    protected int mCurrentCityNamePosition;
    protected int mCurrentDistrictNamePosition;
    /**
     * STYLE_ONE hides the city and district wheels, STYLE_TWO hides only the district wheel, and
     * any other value shows all three and joins all three names.
     */
    public static final int STYLE_ONE = 1;// 省
    public static final int STYLE_TWO = 2;// 市
    public static final int STYLE_THREE = 3;// 三级
    /**
     * Id reported on confirm: the district id, or the city id when the city has no districts, or
     * the province id when the province has no cities.
     */
    protected String areaId = "";

    private int type = 0;
    private SelectAddressInterface selectAdd;
    private Activity context;
    private List<ProvinceModel> provinceList;
    private ArrayWheelAdapter<String> cityAdapter;
    private ArrayWheelAdapter<String> areaAdapter;
    private List<CityModel> cityList;
    private Dialog overdialog;
    private boolean isMyDatas;
    /**
     * Positions picked since the dialog opened; they become the saved positions only when confirm
     * is pressed, so cancel keeps the previous ones.
     */
    private int tmp1;
    private int tmp2;
    private int tmp3;

    /**
     * 创建省市区选择对话框
     *
     * @param context        activity 传入activity
     * @param selectAdd      确认选择后的回调
     * @param type           显示级数 STYLE_ONE / STYLE_TWO / STYLE_THREE
     * @param provinceModels 省市区数据
     */
    public SelectAddressDialog(Activity context, SelectAddressInterface selectAdd, int type, List<ProvinceModel> provinceModels) {
        this.selectAdd = selectAdd;
        this.type = type;
        this.context = context;
        this.provinceList = provinceModels;
        // 获取布局资源
        View overdiaView = View.inflate(context, R.layout.dialog_select_address, null);
        mViewProvince = (WheelView) overdiaView.findViewById(R.id.id_province);
        mViewCity = (WheelView) overdiaView.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) overdiaView.findViewById(R.id.id_district);
        // Only visibility changes here; setUpData still fills all three wheels whatever the type.
        if (STYLE_TWO == type) {
            mViewDistrict.setVisibility(View.GONE);
        }
        if (STYLE_ONE == type) {
            mViewDistrict.setVisibility(View.GONE);
            mViewCity.setVisibility(View.GONE);
        }
        mBtnConfirm = (Button) overdiaView.findViewById(R.id.btn_confirm);
        mBtnCancel = (Button) overdiaView.findViewById(R.id.btn_cancel);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.getWindow().setWindowAnimations(R.style.mystyle);
        overdialog.setContentView(overdiaView);
        // Touching outside the dialog does not close it, which leaves the two buttons to end the
        // selection.
        overdialog.setCanceledOnTouchOutside(false);
        setUpListener();
        setUpData();
        // updateCities rebuilds the city wheel only while this is false.
        isMyDatas = false;
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        if (overdialog != null) {
            if (mViewProvince != null) {
                // Puts the wheels back at the positions saved by the last confirm, or 0 before any
                // confirm.
                mViewProvince.setCurrentItem(mCurrentProviceNamePosition);
            }
            if (mViewCity != null) {
                mViewCity.setCurrentItem(mCurrentCityNamePosition);
            }
            if (mViewDistrict != null) {
                mViewDistrict.setCurrentItem(mCurrentDistrictNamePosition);
            }
            overdialog.show();
            // The window attributes are applied after show(); the decor padding is removed and the
            // width set to MATCH_PARENT so the panel spans the full screen width at the bottom.
            Window win = overdialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setGravity(Gravity.BOTTOM);
            win.setAttributes(lp);
        }
    }

    // 滚轮当前项改变时的回调
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // 当滚动省的滚轮时
        if (wheel == mViewProvince) {
            updateCities();
        }
        // 当滚动市的滚轮时
        else if (wheel == mViewCity) {
            updateAreas();
        }
        // 当滚动区/县的滚轮时
        else if (wheel == mViewDistrict) {
            // newValue indexes the arrays of mCurrentCityId, which updateAreas keeps in step with
            // the city shown in the city wheel.
            mCurrentDistrictId = mDistrictIdsMap.get(mCurrentCityId)[newValue];
            mCurrentDistrictName = mDistrictNamesMap.get(mCurrentCityId)[newValue];
            tmp3 = newValue;
            areaId = mCurrentDistrictId;

        }
    }

    /*
     * 点击确认 取消事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_confirm:
                // Example: province "A" with city "B" and district "C" gives "A" for STYLE_ONE, "A
                // B" for STYLE_TWO and "A B C" otherwise; for a province with no cities the
                // three-level text becomes "A 无 无".
                if (type == STYLE_ONE) {
                    selectAdd.setAreaString(mCurrentProviceName, areaId);
                } else if (type == STYLE_TWO) {
                    selectAdd.setAreaString(mCurrentProviceName + " " + mCurrentCityName, areaId);
                } else {
                    selectAdd.setAreaString(
                            mCurrentProviceName + " " + mCurrentCityName
                                    + " "
                                    + mCurrentDistrictName, areaId);
                }
                // Saving the picked positions here, and not on cancel, is what lets showDialog
                // reopen at the last confirmed choice.
                mCurrentProviceNamePosition = tmp1;
                mCurrentCityNamePosition = tmp2;
                mCurrentDistrictNamePosition = tmp3;
                overdialog.cancel();
                break;
            case R.id.btn_cancel:
                overdialog.cancel();
                break;
        }
    }

    private void showSelectedResult() {
    }

    private void setUpData() {
        initProvinceDatas(provinceList);
    }

    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
        // 添加onclick事件
        mBtnConfirm.setOnClickListener(this);
        // 添加onclick事件
        mBtnCancel.setOnClickListener(this);
    }

    /**
     * provinceList2 must not be null, because the size() calls below are outside the null check.
     * That check only guards the first-entry defaults.
     */
    private void initProvinceDatas(List<ProvinceModel> provinceList2) {
        if (provinceList2 != null && !provinceList2.isEmpty()) {
            // Seeds the ids from the first province, its first city and that city's first
            // district, so areaId has a value before the wheels are first read.
            mCurrentProviceId = provinceList2.get(0).getPid();
            List<CityModel> cityList = provinceList2.get(0).getCityList();
            if (cityList != null && !cityList.isEmpty()) {
                mCurrentCityId = cityList.get(0).getCid();
                List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                if (districtList != null && !districtList.isEmpty()) {
                    mCurrentDistrictId = districtList.get(0).getAid();
                    areaId = districtList.get(0).getAid();
                }
            }

        }

        mProvinceIds = new String[provinceList2.size()];
        mProvinceNames = new String[provinceList2.size()];
        for (int i = 0; i < provinceList2.size(); i++) {// 遍历所有省
            // 省的id
            mProvinceIds[i] = provinceList2.get(i).getPid();

            // 省的name
            mProvinceNames[i] = provinceList2.get(i).getName();

            if (provinceList2.get(i).getCityList() != null) {

                // This assigns the cityList field, which after the loop holds the last province's
                // cities.
                cityList = provinceList2.get(i).getCityList();

                String[] cityNames = new String[cityList.size()];
                String[] cityIds = new String[cityList.size()];

                for (int j = 0; j < cityList.size(); j++) {// 遍历省下面的所有市的数据
                    // 市的id
                    cityIds[j] = cityList.get(j).getCid();

                    // 市的name
                    cityNames[j] = cityList.get(j).getName();

                    if (cityList.get(j).getDistrictList() != null) {

                        List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                        String[] distrinctNameArray = new String[districtList.size()];
                        String[] distrinctIdArray = new String[districtList.size()];
                        DistrictModel districtModel = null;

                        for (int k = 0; k < districtList.size(); k++) {// 遍历市下面所有区/县的数据
                            districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k)
                                    .getAid());

                            mZipcodeIdsMap
                                    .put(districtList.get(k).getAid(), districtList.get(k).getName());

                            distrinctNameArray[k] = districtModel.getName();
                            distrinctIdArray[k] = districtModel.getAid();
                        }

                        // 市-区/县的数据，保存到mDistrictIdsMap
                        mDistrictIdsMap.put(cityIds[j], distrinctIdArray);
                        mDistrictNamesMap.put(cityIds[j], distrinctNameArray);
                    }
                }
                // 省-市的数据，保存到mCitisNamesMap
                mCitisNamesMap.put(provinceList2.get(i).getPid(), cityNames);
                mCitisIdsMap.put(provinceList2.get(i).getPid(), cityIds);
            }
        }
        //  为省级对话框添加数据
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceNames));
        // Each wheel shows seven rows at a time.
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Cities come first because updateAreas reads mCurrentProviceId, which updateCities sets
        // from the province wheel.
        updateCities();//  为市级对话框添加数据
        updateAreas(); // 为区级对话框添加数据
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // The city wheel position indexes the current province's city arrays, and it is saved in
        // tmp2 for confirm.
        int pCurrent = mViewCity.getCurrentItem();
        tmp2 = pCurrent;
        mCurrentCityId = mCitisIdsMap.get(mCurrentProviceId)[pCurrent];
        mCurrentCityName = mCitisNamesMap.get(mCurrentProviceId)[pCurrent];
        String[] areas = mDistrictNamesMap.get(mCurrentCityId);
        String[] areaIds = mDistrictIdsMap.get(mCurrentCityId);
        // A single blank entry keeps the district wheel from being empty; areaId then falls back
        // to the city id below.
        if (areas == null || areas.length == 0) {
            areas = new String[]{""};
        }
        // The district name follows the first entry because the wheel is reset to item 0 just
        // after.
        mCurrentDistrictName = areas[0];
        areaAdapter = new ArrayWheelAdapter<String>(context, areas);
        mViewDistrict.setViewAdapter(areaAdapter);
        mViewDistrict.setCurrentItem(0);
        // 该市没有区/县数据时使用市的id
        areaId = areaIds != null && areaIds.length > 0 ? areaIds[0] : mCurrentCityId;
    }

    /**
     * 根据选中省的id,添加该省级下面的市
     */
    private void updateCities() {
        // The province wheel position picks the province from the parallel arrays and is kept in
        // tmp1 for confirm.
        int pCurrent = mViewProvince.getCurrentItem();
        tmp1 = pCurrent;
        if (mProvinceIds != null) {
            mCurrentProviceId = mProvinceIds[pCurrent];
            mCurrentProviceName = mProvinceNames[pCurrent];

            if (!isMyDatas) {
                String[] cities = mCitisNamesMap.get(mCurrentProviceId);
                if (cities == null || cities.length == 0) {
                    cities = new String[]{""};
                }
                cityAdapter = new ArrayWheelAdapter<String>(context, cities);
                mViewCity.setViewAdapter(cityAdapter);
                mViewCity.setCurrentItem(0);
                // Compares contents, so a province whose only city name is "" also takes the
                // no-cities branch.
                if (!Arrays.equals(cities, new String[]{""})) {
                    updateAreas();
                } else {
                    String[] areas = new String[]{""};
                    // With no cities, "无" fills the city and district names that confirm joins
                    // into the text.
                    mCurrentCityName = "无";
                    mCurrentDistrictName = "无";
                    areaAdapter = new ArrayWheelAdapter<String>(context, areas);
                    mViewDistrict.setViewAdapter(areaAdapter);
                    mViewDistrict.setCurrentItem(0);
                    // tmp1 indexes provinceList the same way it indexes mProvinceIds, so this is
                    // the current province's id.
                    areaId = provinceList.get(tmp1).getPid();
                }
            }
        }

    }
}
