/*
 * Supplies the address selector's four cascading levels from one area tree fetched from the
 * server. provideProvinces posts to /base/area/cascade and, when the reply parses as
 * AddressThreeBean, keeps the whole tree in addressThreeBean and sends the top-level entries as
 * provinces. The city, county and street methods fetch nothing. They search that cached tree for
 * the chosen parent id and send its children, so provideProvinces must have delivered its reply
 * before any of them runs, or addressThreeBean is still null. The level passed to the constructor
 * decides how deep the cascade goes before a level answers with null.
 */
package com.tormevex.yimaishop.utils;

import android.app.Activity;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.entity.AddressThreeBean;

import java.util.ArrayList;
import java.util.List;

public class MyAddressProvider implements AddressProvider {

    private final Activity activity;
    /**
     * The constructor always replaces this default. Cities need at least 1, counties at least 2
     * and streets at least 3; a lower level makes that method send null at once.
     */
    private int level = 4;//0 - 4  最高到街道  默认到街道

    public MyAddressProvider(Activity activity, int level) {

        this.activity = activity;
        this.level = level;
    }

    /**
     * Assigned only in the provideProvinces callback and read by the three lookup methods; each
     * new reply replaces the previous tree.
     */
    private AddressThreeBean addressThreeBean;

    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object jsonObject) {
                // Any other reply type is dropped: no list is sent and the cached tree stays as it
                // was.
                if (jsonObject instanceof AddressThreeBean) {

                    AddressThreeBean addressThreeBean = (AddressThreeBean) jsonObject;
                    MyAddressProvider.this.addressThreeBean = addressThreeBean;

                    List<Province> provinceArray = new ArrayList<>();
                    // Copies only the id and name of each top-level node, in server order, so a
                    // reply with three top-level nodes yields three provinces.
                    for (int i = 0; i < addressThreeBean.getObj().getChilds().size(); i++) {
                        Province province = new Province();
                        province.id = addressThreeBean.getObj().getChilds().get(i).getId();
                        province.name = addressThreeBean.getObj().getChilds().get(i).getName();
                        provinceArray.add(province);
                    }
                    addressReceiver.send(provinceArray);
                }
            }
        });

        httpConnect.jsonPost(BaseUrl.getUrl("/base/area/cascade"), activity, null, AddressThreeBean.class, null, true, 0);


    }

    @Override
    public void provideCitiesWith(int province_id, AddressReceiver<City> addressReceiver) {
        // With level 0 the cascade ends at provinces.
        if (level < 1) {
            addressReceiver.send(null);
            return;
        }
        // An empty or null top level sends null. When no province has this id nothing is sent, and
        // a repeated id sends one list per match, since the loop does not stop at the first hit.
        if (addressThreeBean.getObj().getChilds() != null && addressThreeBean.getObj().getChilds().size() != 0) {
            for (int i = 0; i < addressThreeBean.getObj().getChilds().size(); i++) {
                if (addressThreeBean.getObj().getChilds().get(i).getId() == province_id) {
                    List<City> cityList = new ArrayList<>();
                    for (int j = 0; j < addressThreeBean.getObj().getChilds().get(i).getChilds().size(); j++) {
                        City city = new City();
                        city.province_id = province_id;
                        city.id = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getId();
                        city.name = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getName();
                        cityList.add(city);
                    }
                    addressReceiver.send(cityList);
                }
            }
        } else {
            addressReceiver.send(null);
        }
    }

    @Override
    public void provideCountiesWith(int city_id, AddressReceiver<County> addressReceiver) {
        if (level < 2) {
            addressReceiver.send(null);
            return;
        }
        if (addressThreeBean.getObj().getChilds() != null && addressThreeBean.getObj().getChilds().size() != 0) {
            for (int i = 0; i < addressThreeBean.getObj().getChilds().size(); i++) {
                // Cities are not indexed by id, so every city of every province is scanned. For
                // example, a city_id found under the second province sends that city's counties,
                // each tagged with city_id.
                for (int j = 0; j < addressThreeBean.getObj().getChilds().get(i).getChilds().size(); j++) {
                    if (addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getId() == city_id) {
                        List<County> countyList = new ArrayList<>();
                        for (int k = 0; k < addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().size(); k++) {
                            County county = new County();
                            county.city_id = city_id;
                            county.id = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getId();
                            county.name = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getName();
                            countyList.add(county);
                        }
                        addressReceiver.send(countyList);
                    }
                }
            }
        } else {
            addressReceiver.send(null);
        }
    }

    @Override
    public void provideStreetsWith(int county_id, AddressReceiver<Street> addressReceiver) {
        if (level < 3) {
            addressReceiver.send(null);
            return;
        }
        if (addressThreeBean.getObj().getChilds() != null && addressThreeBean.getObj().getChilds().size() != 0) {

            for (int i = 0; i < addressThreeBean.getObj().getChilds().size(); i++) {
                for (int j = 0; j < addressThreeBean.getObj().getChilds().get(i).getChilds().size(); j++) {
                    for (int k = 0; k < addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().size(); k++) {
                        // Same full scan one level deeper: every county of every city of every
                        // province is compared with county_id, and each match sends its streets.
                        if (addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getId() == county_id) {
                            List<Street> streetList = new ArrayList<>();
                            for (int l = 0; l < addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getChilds().size(); l++) {
                                Street street = new Street();
                                street.county_id = county_id;
                                street.id = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getChilds().get(l).getId();
                                street.name = addressThreeBean.getObj().getChilds().get(i).getChilds().get(j).getChilds().get(k).getChilds().get(l).getName();
                                streetList.add(street);
                            }
                            addressReceiver.send(streetList);
                        }
                    }
                }
            }
        } else {
            addressReceiver.send(null);
        }
    }
}
