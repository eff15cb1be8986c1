package ranking;

import chemistry.Element;
import sampling.Sample;
import model.state.ElementState;

import java.util.List;
import java.util.Map;

/**
 * Ranking with scores for each atome for each element solution.<br>
 * {@code atomeScores} contains distance for each atome from {@code target} for each element solution.<br>
 *
 */
public class RankingTable<T> extends Ranking<T> {

   private Map<T, AtomeScore<T>> atomeScores;

   public RankingTable(List<T> items, Map<T, Float> totals,
            Map<T, AtomeScore<T>> atomeScores) {
      super(items, totals);
      this.atomeScores = atomeScores;
   }

   @Override
   public String extraInfo(T atome) {
      StringBuilder sb = new StringBuilder();

      // Add atome distances to table
     sb.append(atomeScores.get(atome));

      // Add atome bonds to table
     Sample sample = (Sample)atome;
     
      for (Element element: Element.values()) {
       
         // Appends the three bond flags, then the literal text "false".
         appendDot(sb, sample.getContext(element).getState() , element);
         sb.append(false);
        }
      
      return sb.toString();
   }

   public Map<T, AtomeScore<T>> getAtomeScores() {
      return atomeScores;
   }

   private static void appendDot(StringBuilder sb,  ElementState state, Element
            element) {
      sb.append("   DOT_");
     sb.append(element.name());
      sb.append("=(");
      // Bits are written C, B, A, e.g. C true, B false, A true gives "(101)".
      sb.append(toBit(state.isFlagC()));
      sb.append(toBit(state.isFlagB()));
      sb.append(toBit(state.isFlagA()));
      sb.append(")");
   }

   private static int toBit(boolean flag) {
      return flag ? 1 : 0;
   }
}
