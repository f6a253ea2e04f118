/*
 * Lets the tween engine read and write four float properties of an Actor, chosen by an integer
 * type code. Codes 4 to 7 map to z, the colour's r field, alpha and blend, and the same codes
 * select the matching setter when values are written back.
 */
package evderix.cube;

import a.a.g;

public class ActorAccessor implements g {
     @Override
     public final int a(Object target, int type, float[] output) {
          // Reports a single value written into output[0] for every known code.
          int returnValue = 1;
          // The target must be an Actor, or the cast throws ClassCastException.
          Actor actor = (Actor) target;
          switch (type)
          {
          case 4:
               output[0] = actor.getZ();
               break;
          case 5:
               output[0] = actor.getColorAlpha();
               break;
          case 6:
               output[0] = actor.getAlpha();
               break;
          case 7:
               output[0] = actor.getBlend();
               break;
          default:
               // Fails only when assertions are enabled; otherwise the method returns -1 and
               // writes nothing.
               assert (false);
               returnValue = -1;
          }
          return returnValue;
     }

     @Override
     public final void b(Object target, int type, float[] newValues) {
          Actor actor = (Actor) target;
          switch (type)
          {
          case 4:
               actor.setZ(newValues[0]);
               break;
          case 5:
               actor.setColorAlpha(newValues[0]);
               break;
          case 6:
               actor.setAlpha(newValues[0]);
               break;
          case 7:
               actor.setBlend(newValues[0]);
               break;
          default:
               // Unknown codes are ignored here when assertions are off.
               assert (false);
          }
     }
}
