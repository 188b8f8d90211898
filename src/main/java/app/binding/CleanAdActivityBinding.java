/*
 * Binds the activity_clean_ad layout, a LinearLayout root plus nine required descendants, among
 * them a libpag PAGView and a ScrollView. inflate creates the view tree and delegates to bind.
 * bind resolves each id in a fixed order and either returns a fully populated holder or throws a
 * NullPointerException naming the first missing id. Fields are final and assigned only in the
 * constructor, which performs no checks of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mm.aweather.R;

import org.libpag.PAGView;

import androidx.viewbinding.ViewBindings;

public final class CleanAdActivityBinding {
  /**
   * The bound root itself, separate from the descendant containers below; getRoot returns it as a
   * LinearLayout.
   */
  public final LinearLayout rootView;

  public final LinearLayout adContainer;

  public final LinearLayout cleanContainer;

  public final LinearLayout cleanFinish;

  public final TextView cleanNum;

  public final TextView closeBtn;

  public final TextView ignoreBtn;

  /**
   * Looked up under pag_view and cast to PAGView; a view of another class under that id makes bind
   * throw ClassCastException.
   */
  public final PAGView pagView;

  public final LinearLayout scanText;

  public final ScrollView scrollView;

  public CleanAdActivityBinding(final LinearLayout rootView, final LinearLayout adContainer,
      final LinearLayout cleanContainer, final LinearLayout cleanFinish,
      final TextView cleanNum, final TextView closeBtn, final TextView ignoreBtn,
      final PAGView pagView, final LinearLayout scanText, final ScrollView scrollView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cleanContainer = cleanContainer;
    this.cleanFinish = cleanFinish;
    this.cleanNum = cleanNum;
    this.closeBtn = closeBtn;
    this.ignoreBtn = ignoreBtn;
    this.pagView = pagView;
    this.scanText = scanText;
    this.scrollView = scrollView;
  }

  public LinearLayout getRoot() {
    LinearLayout rootView;
    rootView = ((LinearLayout) (this.rootView));
    
    return rootView;
  }

  /**
   * Lookups run in the order ad_container, clean_container, clean_finish, clean_num, close_btn,
   * ignore_btn, pag_view, scan_text, scroll_view, and the first null ends the chain. For example,
   * if only pag_view is missing, the first six lookups succeed, id becomes pag_view, and scan_text
   * and scroll_view are never searched.
   */
  public static CleanAdActivityBinding bind(final View view) {
    // final without an initializer; each failing branch assigns it once, and definite assignment
    // makes the compiler reject any path that would reach the throw with it unset.
    final int id;
    
    final int ad_container;
    ad_container = R.id.ad_container;
    LinearLayout adContainer;
    adContainer = (LinearLayout) ViewBindings.findChildViewById(view, ad_container);
    
    if (adContainer != null) {
      final int clean_container;
      clean_container = R.id.clean_container;
      LinearLayout cleanContainer;
      cleanContainer = (LinearLayout) ViewBindings.findChildViewById(view, clean_container);
      
      if (cleanContainer != null) {
        final int clean_finish;
        clean_finish = R.id.clean_finish;
        LinearLayout cleanFinish;
        cleanFinish = (LinearLayout) ViewBindings.findChildViewById(view, clean_finish);
        
        if (cleanFinish != null) {
          final int clean_num;
          clean_num = R.id.clean_num;
          TextView cleanNum;
          cleanNum = (TextView) ViewBindings.findChildViewById(view, clean_num);
          
          if (cleanNum != null) {
            final int close_btn;
            close_btn = R.id.close_btn;
            TextView closeBtn;
            closeBtn = (TextView) ViewBindings.findChildViewById(view, close_btn);
            
            if (closeBtn != null) {
              final int ignore_btn;
              ignore_btn = R.id.ignore_btn;
              TextView ignoreBtn;
              ignoreBtn = (TextView) ViewBindings.findChildViewById(view, ignore_btn);
              
              if (ignoreBtn != null) {
                final int pag_view;
                pag_view = R.id.pag_view;
                PAGView pagView;
                // Casting a null result is legal in Java, so a missing view passes the cast and is
                // caught by the null check that follows. A view of the wrong class instead throws
                // ClassCastException rather than the missing-view error.
                pagView = (PAGView) ViewBindings.findChildViewById(view, pag_view);
                
                if (pagView != null) {
                  final int scan_text;
                  scan_text = R.id.scan_text;
                  LinearLayout scanText;
                  scanText = (LinearLayout) ViewBindings.findChildViewById(view, scan_text);
                  
                  if (scanText != null) {
                    final int scroll_view;
                    scroll_view = R.id.scroll_view;
                    ScrollView scrollView;
                    scrollView = (ScrollView) ViewBindings.findChildViewById(view, scroll_view);
                    
                    if (scrollView != null) {
                      // The root cast to LinearLayout happens last, after every descendant has
                      // been found.
                      return new CleanAdActivityBinding((LinearLayout) view, adContainer,
                          cleanContainer, cleanFinish, cleanNum, closeBtn, ignoreBtn, pagView,
                          scanText, scrollView);
                    }
                    id = scroll_view;
                  }
                  else {
                    id = scan_text;
                  }
                }
                else {
                  id = pag_view;
                }
              }
              else {
                id = ignore_btn;
              }
            }
            else {
              id = close_btn;
            }
          }
          else {
            id = clean_num;
          }
        }
        else {
          id = clean_finish;
        }
      }
      else {
        id = clean_container;
      }
    }
    else {
      id = ad_container;
    }
    
    final String idName;
    // Converts the recorded id to its resource name so the message is readable rather than a bare
    // number.
    idName = view.getResources().getResourceName(id);
    String message;
    message = ("Missing required view with ID: ".concat(idName));
    
    final NullPointerException nullPointerException;
    nullPointerException = new NullPointerException(message);
    
    throw nullPointerException;
  }

  public static CleanAdActivityBinding inflate(final LayoutInflater inflater) {
    CleanAdActivityBinding inflate;
    inflate = inflate(inflater, null, false);
    
    return inflate;
  }

  /**
   * parent only supplies layout parameters at inflation, and attaching is done separately by
   * addView, so parent must be non-null whenever attachToParent is true.
   */
  public static CleanAdActivityBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root;
    root = inflater.inflate(R.layout.activity_clean_ad, parent, false);
    
    if (attachToParent) {
      parent.addView(root);
    }
    final CleanAdActivityBinding bind;
    bind = CleanAdActivityBinding.bind(root);
    
    return bind;
  }
}
