/*
 * Stand-in for the host IDE's APP API: a combo box that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GCombo extends Expando
{
    public GCombo(Map map)
    {
        super(map);
    }
}
