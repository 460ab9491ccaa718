/*
 * Stand-in for the host IDE's APP API: a tab that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GTab extends Expando
{
    public GTab(Map map)
    {
        super(map);
    }
}
