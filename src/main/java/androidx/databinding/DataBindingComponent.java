package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler generates for each app. No
 * binding adapter of this app takes instance methods, so it declares no getters.
 */
public interface DataBindingComponent {
}
