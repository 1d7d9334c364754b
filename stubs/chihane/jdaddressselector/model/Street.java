// Stand-in for JDAddressSelector's Street (chihane.jdaddressselector.model), written for this project
// from its callers.
package chihane.jdaddressselector.model;

/**
 * A street of a county.
 */
public class Street {
    public int id;
    public int county_id;
    public String name;
}
