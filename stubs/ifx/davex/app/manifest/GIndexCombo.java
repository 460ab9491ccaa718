/*
 * Stand-in for the host IDE's APP API: an indexed combo box that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GIndexCombo extends Expando
{
    public GIndexCombo(Map map)
    {
        super(map);
    }
}
