/*
 * Marker interface declaring no methods; PresetPreference keeps a field of this type.
 */
package evderix.cubeLWP.custompref;

public interface PresetSelectListener {
}
