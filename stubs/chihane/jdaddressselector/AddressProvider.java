// Stand-in for JDAddressSelector's AddressProvider (chihane.jdaddressselector), written for this project
// from its callers; the app implements it.
package chihane.jdaddressselector;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Feeds each level of the selector. Sending null or an empty list ends the selection at the level above.
 */
public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver);

    void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver);

    /** Takes one level's list, at once or later. */
    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
