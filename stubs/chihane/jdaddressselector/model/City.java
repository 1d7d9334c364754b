// Stand-in for JDAddressSelector's City (chihane.jdaddressselector.model), written for this project
// from its callers.
package chihane.jdaddressselector.model;

/**
 * A city of a province.
 */
public class City {
    public int id;
    public int province_id;
    public String name;
}
