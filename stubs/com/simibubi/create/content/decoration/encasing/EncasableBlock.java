// Stand-in for Create 6.0.
package com.simibubi.create.content.decoration.encasing;

/**
 * Empty here; Create's interface adds a default encasing method.
 */
public interface EncasableBlock {
}
