/*
 * Stand-in for the host IDE's APP API: a link that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GLink extends Expando
{
    public GLink(Map map)
    {
        super(map);
    }
}
