/*
 * Subtype of g that adds no methods; e implements it.
 */
package coil.size;

public interface i extends g {
}
