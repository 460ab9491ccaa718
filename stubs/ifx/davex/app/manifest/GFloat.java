/*
 * Stand-in for the host IDE's APP API: a floating-point entry that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GFloat extends Expando
{
    public GFloat(Map map)
    {
        super(map);
    }
}
