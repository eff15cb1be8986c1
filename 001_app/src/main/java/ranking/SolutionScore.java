/*
 * Scores one item for one Element against a DistanceTable that has already run. score is stored
 * once, at construction, as the element's share of the item's total. getValue reads the raw
 * distance from the table on every call. toString puts the element name in an 8-wide column. Next
 * comes a 15-wide column with the value and the percentage; for example, a distance of 3 out of a
 * total of 12 gives 3 and 25%.
 */
package ranking;

import util.Numbers;
import text.TextCell;
import chemistry.Element;

/**
 * {@code distance} between {@code item} with one element {@code solution}.<br>
 * {@code table} contains {@code item}'s distances for each element {@code solution}.
 *     
 */
public class SolutionScore<T> {

   private Element solution;
   private T item;
   private DistanceTable<T> table;

   private float score;

   public SolutionScore(Element solution, T item, DistanceTable<T> table) {
      this.solution = solution;
      this.item = item;
      this.table = table;
      
      // Runs during construction, so the table must already contain this item.
      computeScore();
   }

   @Override
   public String toString() {
      TextCell cell = new TextCell();
      
      cell.addColumn(solution.name(), 8);
      
        StringBuilder sb = new StringBuilder();
    
      sb.append(" ( ");
      sb.append(Numbers.format(getValue(), 0));
      sb.append(" , ");
      // score is a fraction from 0 to 1 when distances are not negative, so multiplying by 100
      // gives the percentage.
      sb.append(Numbers.format(score * 100,0));
      sb.append("%");
      sb.append(" )");
        cell.addColumn(sb, 15);
      
   
      return cell.toString();
   }
   
   public float getScore() {
   return score;
   }
   
   public float getValue() {
      return table.getSolutionTable(solution).getDistances().get(item);
   }
   
   public boolean isSolution(Element solution) {
      return this.solution == solution;
   }
   
   //
   // HELPERS
   //

   private void computeScore() {
      // Gives 0 when the item's total distance is zero.
      this.score = table.ratioFor(item, solution);
   }
}
