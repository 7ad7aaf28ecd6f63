/*
 * Screen for adding or editing an address. Existing values arrive as intent extras keyed by the
 * public constants and fill the form, and a non-empty id marks an edit. The region comes from a
 * three-level picker built from the province.json asset, whose province, city and area lists share
 * indices. On save the fields are checked in turn. Once all checks pass,
 * AddressModel.onSaveAddress is called with this activity as the callback; onSuccess then closes
 * the screen and onError shows the message.
 */
package com.pelrotra.zfand.ui.mine.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.api.ApiConstants;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.beans.JsonBean;
import com.pelrotra.zfand.ui.mine.OnMinePublicInterface;
import com.pelrotra.zfand.ui.mine.model.AddressModel;
import com.pelrotra.zfand.ui.mine.model.impl.AddressModelImpl;
import com.pelrotra.zfand.utils.FormatUtils;
import com.pelrotra.zfand.utils.GetJsonDataUtils;
import com.pelrotra.zfand.utils.KeyBordUtils;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity implements OnMinePublicInterface<String> {
    //地址ID
    public static String ID = "id";
    //收件人姓名
    public static String LINKMAN = "Linkman";
    //电话号码
    public static String PHONE = "phone";
    //省
    public static String PROVINCE = "province";
    //市
    public static String CITY = "city";
    //区
    public static String AREA = "area";
    //详细地址
    public static String ADDRESS_DETAIL = "address_detail";
    private AddressModel addressModel;
    /**
     * Empty id means a new address. Bundle.getString returns null when a key is absent, so these
     * fields can become null after initView.
     */
    private String id = "";
    private String linkman = "";
    private String phone = "";
    /**
     * mProvince, mCity and mArea are set from the extras or by the picker, and all three must be
     * non-empty for a save to go ahead.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String address_detail = "";

    @BindView(R.id.etAcctAddressConsignee)
    EditText etAcctAddressConsignee;
    @BindView(R.id.etAcctAddressPhone)
    EditText etAcctAddressPhone;
    @BindView(R.id.tvAcctAddressRegional)
    TextView tvAcctAddressRegional;
    @BindView(R.id.etAcctAddressDetailed)
    EditText etAcctAddressDetailed;
    @BindView(R.id.tvAcctAddressSave)
    TextView tvAcctAddressSave;
    /**
     * Parallel picker data: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the area names of city c in it, so the same indices
     * address all three levels.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_add_address;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        addressModel = new AddressModelImpl();
        // Values are read only when extras exist; otherwise every field keeps its empty default
        // and the form starts blank.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = getIntent().getExtras().getString(ID);
            linkman = getIntent().getExtras().getString(LINKMAN);
            phone = getIntent().getExtras().getString(PHONE);
            mProvince = getIntent().getExtras().getString(PROVINCE);
            mCity = getIntent().getExtras().getString(CITY);
            mArea = getIntent().getExtras().getString(AREA);
            address_detail = getIntent().getExtras().getString(ADDRESS_DETAIL);
            etAcctAddressConsignee.setText(linkman);
            etAcctAddressPhone.setText(phone);
            tvAcctAddressRegional.setText(mProvince + " " + mCity + " " + mArea);
            etAcctAddressDetailed.setText(address_detail);
        }
        // The picker data is loaded whether or not extras were present, so the region picker works
        // for both adding and editing.
        initJsonData();
    }

    @Override
    public void initToolBar() {
        // TextUtils.isEmpty treats null as empty, so a missing id extra also gives the add title;
        // this reads the id that initView fills from the extras.
        if (TextUtils.isEmpty(id)) {
            setUpCommonBackTooblBar(getString(R.string.module_add_address));
        } else {
            setUpCommonBackTooblBar(getString(R.string.module_update_address));
        }
    }

    @OnClick({R.id.tvAcctAddressRegional, R.id.tvAcctAddressSave})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvAcctAddressRegional:
                openShowPickerView();
                break;
            case R.id.tvAcctAddressSave:
                // Save reads the three text fields afresh, but the region comes from the stored
                // mProvince, mCity and mArea values and not from the region TextView.
                linkman = etAcctAddressConsignee.getText().toString();
                phone = etAcctAddressPhone.getText().toString();
                address_detail = etAcctAddressDetailed.getText().toString();
                // Checks run in order and stop at the first failure with a toast. For example, a
                // valid name and phone with province and city set but mArea empty shows the
                // provinces-city-county message. The detailed address is checked only after the
                // region passes.
                if (TextUtils.isEmpty(linkman)) {
                    ToastUtils.show(getString(R.string.module_please_fill_in_the_consignee));
                } else if (!FormatUtils.compileExChar(linkman)) {
                    ToastUtils.show(getString(R.string.module_please_full_name));
                } else if (!FormatUtils.isMobileNO(phone)) {
                    ToastUtils.show(getString(R.string.module_incorrectly_formatting));
                } else if (!TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(mCity) && !TextUtils.isEmpty(mArea)) {
                    if (TextUtils.isEmpty(address_detail)) {
                        ToastUtils.show(getString(R.string.module_please_fill_in_the_detailed_address));
                    } else {
                        // id is passed as it is, empty for a new address; the outcome comes back
                        // through onSuccess, onError or onFailure on this activity.
                        addressModel.onSaveAddress(ApiConstants.address_sava, id, linkman, phone, mProvince, mCity, mArea, address_detail, this);
                    }
                } else {
                    ToastUtils.show(getString(R.string.module_provinces_city_county_not_empty));
                }
                break;
            default:
        }
    }

    //关闭软件盘
    private void closeSoftkey() {
        KeyBordUtils.closeSoftkeyboard(this);
    }

    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtils().getJson(this, "province.json");//获取json文件数据
        ArrayList<JsonBean> jsonBean = new GetJsonDataUtils().parseData(JsonData);//转成实体
        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Builds one city list and one list of area lists per province, in the same order as
        // options1Items, which keeps the three levels index-aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null ||
                        jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    private void openShowPickerView() {// 弹出选择器
        closeSoftkey();
        String color = "#f73163";
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = options1Items.get(options1).getPickerViewText();
                // The picker returns one index per level. options1 selects the province and also
                // which city and area lists options2 and options3 index into. For example, (2, 0,
                // 1) picks province 2, its first city, and that city's second area.
                mCity = options2Items.get(options1).get(options2);
                mArea = options3Items.get(options1).get(options2).get(options3);
                tvAcctAddressRegional.setText(mProvince + " " + mCity + " " + mArea);
            }
        })
                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(Color.parseColor(color))
                .setSubmitColor(Color.parseColor(color))
                .setContentTextSize(20)
                .build();
        // setPicker takes the three parallel lists together to drive a linked three-level
        // selection.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * A failure without a message does nothing, which leaves the user on the filled form.
     */
    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess(String s) {
        // A successful save closes the screen; no result is set for the caller here.
        finish();
    }

    @Override
    public void onError(String msg) {
        // The error message is shown and the form stays open, so the user can correct it and save
        // again.
        ToastUtils.show(msg);
    }
}
