/*
 * Stand-in for the host IDE's APP API: an indexed group of widgets that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GIndexGroup extends Expando
{
    public GIndexGroup(Map map)
    {
        super(map);
    }
}
