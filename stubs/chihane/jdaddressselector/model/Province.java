// Stand-in for JDAddressSelector's Province (chihane.jdaddressselector.model), written for this project
// from its callers.
package chihane.jdaddressselector.model;

/**
 * A province.
 */
public class Province {
    public int id;
    public String name;
}
