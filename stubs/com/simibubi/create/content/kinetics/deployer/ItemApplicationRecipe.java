// Stand-in for Create 6.0.
package com.simibubi.create.content.kinetics.deployer;

public class ItemApplicationRecipe {
}
