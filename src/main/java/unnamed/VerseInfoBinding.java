/*
 * Data-binding implementation that fills a row's rank, score and verse-name text views from a
 * VerseInfo item. setItem stores the item, marks bit 0x1 dirty and requests a rebind.
 * executeBindings reads the item's rank string, score and name, formats the score through
 * NumberFormatUtils.getThousandsFormat, and sets the three texts. There are no observable fields
 * or includes, so only setItem and invalidateAll trigger work.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public  class VerseInfoBinding extends VerseInfoBindingBase {
    
    
    private static final ViewDataBinding.IncludedLayouts noIncludes;
    private static final SparseIntArray viewIdMap;
    
    
    static {
        noIncludes = null;
        viewIdMap = new SparseIntArray();
        // v_line has no binding expression, so it is found by ID and kept in slot 4 of the
        // five-slot bindings array.
        viewIdMap.put(R.id.v_line, 4);
    }
    
    
    private final LinearLayout rootLayout;
    
    public VerseInfoBinding(DataBindingComponent bindingComponent, View root) {
        
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, noIncludes, viewIdMap));
        
    }
    
    
    private VerseInfoBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
                (View) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slots 1 to 3 were found through binding tags on those views, so the tags are cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.rankText.setTag(null);
        this.scoreText.setTag(null);
        this.verseNameText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first rebind fills the texts even before any item is
        // set.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        
        long pendingFlags;
        // Copying and clearing under the lock means a setItem during binding raises a fresh flag
        // for the next pass.
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        
        com.sysato.taurus.entity.StadiumModule.VerseInfo item = mItem;
        int scoreInt = 0;
        String convertRankJavaLangString = null;
        String scoreJavaLangStringConvertRankJavaLangString = null;
        java.lang.String verseNameJavaLangString = null;
        
        // Either 0x1 (item set) or 0x2 (invalidateAll) matches 0x3; for example, pendingFlags 0x1
        // gives 0x1 & 0x3 = 1, so all three texts are rewritten.
        if ((pendingFlags & 0x3L) != 0) {
            // With a null item, scoreInt stays 0 and the strings stay null, so the rank and name
            // are cleared while the score still shows 0 formatted.
            if (item != null) {
                // read item.score
                scoreInt = item.getScore();
                // read item.convertRank()
                convertRankJavaLangString = item.convertRank();
                // read item.verseName
                verseNameJavaLangString = item.getVerseName();
            }
            
            scoreJavaLangStringConvertRankJavaLangString = NumberFormatUtils.getThousandsFormat(scoreInt);
        }
        // batch finished
        if ((pendingFlags & 0x3L) != 0) {
            
            TextViewBindingAdapter.setText(this.rankText, convertRankJavaLangString);
            TextViewBindingAdapter.setText(this.scoreText, scoreJavaLangStringConvertRankJavaLangString);
            TextViewBindingAdapter.setText(this.verseNameText, verseNameJavaLangString);
        }
    }
    
    // dirty flag
    private long pendingFlags = -1L;
    
    @Override
    public void invalidateAll() {
        
        synchronized (this) {
            // Overwrites instead of OR-ing, so a pending 0x1 is absorbed; 0x2 alone already causes
            // a full rebind.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }
    
    // Methods - Setters
    @Override
    public void setItem(@Nullable com.sysato.taurus.entity.StadiumModule.VerseInfo Item) {
        mItem = Item;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.sysato.taurus.entity.StadiumModule.VerseInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
