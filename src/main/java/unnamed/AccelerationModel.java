package unnamed;

/**
 * The force model that is being simulated by the physics engine.
 */
interface AccelerationModel {

  /**
   * Returns acceleration for the given displacement and velocity on one axis.
   *
   * @param displacement the displacement of the element for acceleration calculations.
   * @param velocity the velocity of the element for acceleration calculations
   *     in the physics simulation coordinate system.
   */
  float getAcceleration(float displacement, float velocity);

  /**
   * Returns true if the element is considered at equilibrium.
   *
   * @param displacement the displacement to check
   * @param velocity the velocity to check in the physics simulation coordinate system.
   */
  boolean isAtEquilibrium(float displacement, float velocity);

}
