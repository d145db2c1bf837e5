/*
 * Runs a three-step pick in a single ListView. level says which list is shown, and province and
 * city hold the choices above it. Each item tap either moves down a level or reports the result to
 * the listener, either at the district level or when a choice has no children. Tapping the
 * province or city tab goes back up and clears the picks from that level down. Nothing is listed
 * until the provider sends its data.
 */
package com.tortelin.cityselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fennoto.fly.hengli.R;
import com.tortelin.cityselect.model.AreaBean;
import com.tortelin.cityselect.model.CityBean;
import com.tortelin.cityselect.model.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省 -> 市 -> 区 三级选择视图。上方的页签显示已选的各级，点回某级可重选；选到区（或某级没有下级）时回调。
 */
public class AddressSelector implements AdapterView.OnItemClickListener {
    private final Context context;
    private final View view;
    private final TextView tvProvince;
    private final TextView tvCity;
    private final TextView tvArea;
    private final ListView listView;
    private OnAddressSelectedListener listener;
    private List<ProvinceBean> provinces;
    private ProvinceBean province;
    private CityBean city;
    /** 当前列表的级别：0 省，1 市，2 区 */
    private int level;

    public AddressSelector(Context context) {
        this.context = context;
        // Inflated with no parent; BottomDialog makes this view its content.
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        tvProvince = view.findViewById(R.id.tv_selector_province);
        tvCity = view.findViewById(R.id.tv_selector_city);
        tvArea = view.findViewById(R.id.tv_selector_area);
        listView = view.findViewById(R.id.lv_selector);
        listView.setOnItemClickListener(this);
        tvProvince.setOnClickListener(v -> showLevel(0));
        // The district tab gets no click handler.
        tvCity.setOnClickListener(v -> showLevel(1));
    }

    public View getView() {
        return view;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        addressProvider.provideProvinces(data -> {
            provinces = data;
            showLevel(0);
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示某一级的列表，并清掉该级及以下已选的项。
     */
    private void showLevel(int level) {
        this.level = level;
        // Level 0 clears the province, and levels 0 and 1 clear the city: tapping the city tab
        // while at level 2 keeps the province and drops the city.
        if (level < 1) {
            province = null;
        }
        if (level < 2) {
            city = null;
        }
        List<String> names = new ArrayList<>();
        if (level == 0 && provinces != null) {
            for (ProvinceBean bean : provinces) {
                names.add(bean.getCity_name());
            }
        } else if (level == 1) {
            // The city tab shows only once a province is set, so this list always has a province
            // to read.
            for (CityBean bean : province.getCity_list()) {
                names.add(bean.getCity_name());
            }
        } else if (level == 2) {
            for (AreaBean bean : city.getArea_list()) {
                names.add(bean.getCity_name());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_address_selector, names));
        // The tabs show the picks so far, or 请选择 where nothing is picked; the district tab's text
        // is not set here.
        tvProvince.setText(province == null ? "请选择" : province.getCity_name());
        tvCity.setText(city == null ? "请选择" : city.getCity_name());
        tvCity.setVisibility(province == null ? View.GONE : View.VISIBLE);
        tvArea.setVisibility(city == null ? View.GONE : View.VISIBLE);
        // The selected state marks the tab whose list is shown.
        tvProvince.setSelected(level == 0);
        tvCity.setSelected(level == 1);
        tvArea.setSelected(level == 2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        if (level == 0) {
            province = provinces.get(position);
            // next moves down only when the list below is non-empty.
            next(province.getCity_list(), 1);
        } else if (level == 1) {
            city = province.getCity_list().get(position);
            next(city.getArea_list(), 2);
        } else if (listener != null) {
            // A district ends the pick; the selector stays on the district list afterwards.
            listener.onAddressSelected(province, city, city.getArea_list().get(position), null);
        }
    }

    private void next(List<?> children, int nextLevel) {
        if (children != null && !children.isEmpty()) {
            showLevel(nextLevel);
        } else if (listener != null) {
            // Null or empty children end the pick early. Picking a province with no cities reports
            // city as null, because showLevel(0) had cleared it.
            listener.onAddressSelected(province, city, null, null);
        }
    }
}
