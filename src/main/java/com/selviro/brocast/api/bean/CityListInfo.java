/*
 * A province list plus a loosely typed city section from one response; each province prints as its
 * name.
 */
package com.selviro.brocast.api.bean;

import java.util.List;

/**
 * 省市列表，city_list 为以省份 region_id 为键的城市列表
 */
public class CityListInfo {

    private List<ProvinceListBean> province_list;
    /**
     * Declared as Object, so its runtime shape is whatever the parser produced and callers must
     * inspect and cast it.
     */
    private Object city_list;

    public List<ProvinceListBean> getProvince_list() {
        return province_list;
    }

    public Object getCity_list() {
        return city_list;
    }

    public static class ProvinceListBean {

        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        @Override
        public String toString() {
            return region_name;
        }
    }
}
