/*
 * Stand-in for the host IDE's APP API: a group of hardware resources that keeps the properties it is
 * given, its name and URI among them.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class MVirtualResourceGroup extends Expando
{
    public MVirtualResourceGroup(Map map)
    {
        super(map);
    }
}
