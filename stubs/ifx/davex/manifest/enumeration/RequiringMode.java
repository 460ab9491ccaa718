/*
 * Stand-in for the host IDE's APP API: how an APP requires another, with no modes here.
 */
package ifx.davex.manifest.enumeration;

public enum RequiringMode
{
}
