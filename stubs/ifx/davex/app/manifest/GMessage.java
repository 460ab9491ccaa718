/*
 * Stand-in for the host IDE's APP API: a message that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class GMessage extends Expando
{
    public GMessage(Map map)
    {
        super(map);
    }
}
