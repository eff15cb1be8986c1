package ranking;

import chemistry.Element;
import core.Context;

/**
 * Euclidean distance between the potential curves of two tests in one element {@code solution}.
 */
public class EuclideanDistance extends AbstractDistance<Context> {

   @Override
   public float distance(Context target, Context item, Element solution) {
      float[] curveA = target.getContext(solution).getValues();
      float[] curveB = item.getContext(solution).getValues();
      double sum = 0;

      for (int index = 0; index < curveA.length; index++) {
         double delta = curveA[index] - curveB[index];
         sum += delta * delta;
      }

      return (float) Math.sqrt(sum);
   }
}
