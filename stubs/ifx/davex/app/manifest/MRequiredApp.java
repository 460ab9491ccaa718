/*
 * Stand-in for the host IDE's APP API: an APP that this APP requires that keeps the properties it is given.
 */
package ifx.davex.app.manifest;

import groovy.util.Expando;

import java.util.Map;

public class MRequiredApp extends Expando
{
    public MRequiredApp(Map map)
    {
        super(map);
    }
}
