// Stand-in for JDAddressSelector's OnAddressSelectedListener (chihane.jdaddressselector), written for
// this project from its callers.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Hears a finished selection; the levels below where it ended are null.
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(Province province, City city, County county, Street street);
}
