/*
 * Stand-in for the host IDE's APP API: an integer widget. Its value field holds a Value, whose
 * value property is the widget's current value.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.util.Map;

import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public class GInteger extends GroovyObjectSupport
{
    public Object widgetName;
    public Object minValue;
    public Object maxValue;
    private final Value value = new Value();

    public GInteger(Map map)
    {
        map.forEach((name, newValue) -> setProperty((String) name, newValue));
    }

    public Object getValue()
    {
        return value.getValue();
    }

    /**
     * Takes a number or an MF. A number outside minValue..maxValue is refused, and the old value
     * stays.
     */
    public void setValue(Object newValue)
    {
        if (newValue instanceof Number
                && (minValue != null && DefaultTypeTransformation.compareTo(newValue, minValue) < 0
                    || maxValue != null && DefaultTypeTransformation.compareTo(newValue, maxValue) > 0))
        {
            throw new IllegalArgumentException(widgetName + ": " + newValue + " is outside " + minValue + ".." + maxValue);
        }
        value.current = newValue;
    }

    public static class Value
    {
        private Object current;

        /**
         * A number as it is; an MF as what it computes now.
         */
        public Object getValue()
        {
            return current instanceof MF ? ((MF) current).getValue() : current;
        }
    }
}
