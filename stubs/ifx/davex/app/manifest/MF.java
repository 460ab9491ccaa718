/*
 * Stand-in for the host IDE's APP API: a value bound to a closure. Where the host would compute it
 * again when its inputs change, this calls the closure on every read, so it needs no inputs.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class MF
{
    private final Closure closure;
    private final Class type;

    public MF(Closure closure, Class type)
    {
        this.closure = closure;
        this.type = type;
    }

    /**
     * The closure called now, as this MF's type.
     */
    public Object getValue()
    {
        return DefaultTypeTransformation.castToType(closure.call(), type);
    }
}
