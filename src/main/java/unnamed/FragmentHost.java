package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentHost {
    public FragmentHost() {}

    /**
     * @return {@code true} si l'hôte est disponible, {@code false} sinon
     */
    public abstract boolean isAttached();

    /**
     * Recherche une vue par identifiant.
     * @param id identifiant de la vue à rechercher
     * @return la vue trouvée, ou {@code null}
     */
    @MaybeNull
    public abstract View findViewById(@ResourceId int id);

    /**
     * Instancie un {@link Fragment} à partir du nom de sa classe.
     *
     * @param context     Contexte utilisé pour l'instanciation
     * @param fname       Le nom complet de la classe du {@link Fragment} à instancier
     * @param arguments   Les arguments optionnels à fournir au fragment
     * @return L'objet {@link Fragment} instancié
     */
    @Deprecated
    @NeverNull
    public Fragment instantiateFragment(@NeverNull Context context,
                                        @NeverNull String fname, @MaybeNull Bundle arguments) {
        // Forwards to the static Fragment.instantiate. Context, class name and arguments pass
        // through unchanged.
        return Fragment.instantiate(context, fname, arguments);
    }

    public FragmentHost(int i) {}
}
