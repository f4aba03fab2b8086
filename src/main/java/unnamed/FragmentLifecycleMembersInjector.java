/*
 * A Dagger members injector that fills one field of q1. injectMembers passes the stored provider
 * to aw.a and gives the resulting en0 value to injectMFragmentLifecycle. That static method writes
 * it into the instance's field g, so the field can also be set without an injector object.
 */
package unnamed;

import com.jess.arms.integration.lifecycle.FragmentLifecycleForRxLifecycle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FragmentLifecycleMembersInjector implements MembersInjector<q1> {
  public final Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider;

  public FragmentLifecycleMembersInjector(
      Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    this.fragmentLifecycleProvider = fragmentLifecycleProvider;
  }

  public static MembersInjector<q1> create(
      Provider<FragmentLifecycleForRxLifecycle> fragmentLifecycleProvider) {
    return new FragmentLifecycleMembersInjector(fragmentLifecycleProvider);
  }

  @Override
  public void injectMembers(q1 instance) {
    // The provider itself goes to aw.a; get is not called on it here.
    injectMFragmentLifecycle(instance, aw.a(fragmentLifecycleProvider));
  }

  @InjectedFieldSignature("com.jess.arms.integration.lifecycle.ActivityLifecycleForRxLifecycle.mFragmentLifecycle")
  public static void injectMFragmentLifecycle(q1 instance,
      en0<FragmentLifecycleForRxLifecycle> fragmentLifecycle) {
    instance.g = fragmentLifecycle;
  }
}
