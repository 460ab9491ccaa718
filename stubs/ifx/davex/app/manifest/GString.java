/*
 * Stand-in for the host IDE's APP API: a text entry that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GString extends Expando
{
    public GString(Map map)
    {
        super(map);
    }
}
