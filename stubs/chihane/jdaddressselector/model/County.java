// Stand-in for JDAddressSelector's County (chihane.jdaddressselector.model), written for this project
// from its callers.
package chihane.jdaddressselector.model;

/**
 * A county of a city.
 */
public class County {
    public int id;
    public int city_id;
    public String name;
}
