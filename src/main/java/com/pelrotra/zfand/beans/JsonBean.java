/*
 * Maps one province entry of the province JSON into picker data: the picker lists provinces by
 * name, and getCityList and CityBean.getArea supply the next two columns.
 */
package com.pelrotra.zfand.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json: its name and its cities, each with its areas.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    /**
     * Each city holds its own area names, so the data is a three-level tree of province, city and
     * area.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * The text the picker shows for this province.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
