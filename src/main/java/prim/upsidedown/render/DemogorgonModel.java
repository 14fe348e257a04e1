/*
 * Defines the client-side demogorgon model as a tree of named parts and poses it each frame from
 * an entity's state. getTexturedModelData describes the tree as data. The constructor looks up
 * every named part in a built class_630 root and keeps each one in a field. method_32008 exposes
 * Body as the root that the other methods walk. Each frame, method_2819 runs method_41923 over the
 * parts, aims the head, then layers the walk or run cycle and the portal, idle and attack
 * animations from demogorgonmodelAnimation on top; method_2828 draws by handing everything to
 * Body.
 */
package prim.upsidedown.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

import prim.upsidedown.entity.DemogorgonEntity;

@Environment(EnvType.CLIENT)
public class DemogorgonModel<T extends DemogorgonEntity> extends class_5597<T> {
	/**
	 * Each field holds one part from the tree that getTexturedModelData describes, and all of them
	 * are set in the constructor; Body is the root that rendering and the per-frame pass start
	 * from.
	 */
	private final class_630 Body;
	private final class_630 bone23;
	private final class_630 bone21;
	private final class_630 bone22;
	private final class_630 RightArm;
	private final class_630 bone17;
	private final class_630 bone18;
	private final class_630 LeftArm;
	private final class_630 bone20;
	private final class_630 bone19;
	private final class_630 Head;
	private final class_630 MainHead;
	private final class_630 bone4;
	private final class_630 bone5;
	private final class_630 bone6;
	private final class_630 bone13;
	private final class_630 bone14;
	private final class_630 bone15;
	private final class_630 bone3;
	private final class_630 bone;
	private final class_630 bone2;
	private final class_630 bone7;
	private final class_630 bone8;
	private final class_630 bone9;
	private final class_630 bone10;
	private final class_630 bone11;
	private final class_630 bone12;
	private final class_630 bone16;
	private final class_630 Neck;
	private final class_630 LeftLeg;
	private final class_630 bone24;
	private final class_630 bone25;
	private final class_630 RightLeg;
	private final class_630 bone26;
	private final class_630 bone27;

	/**
	 * Walks the tree top-down, and each lookup uses the part fetched just before it, so a child
	 * can only be found once its parent's field is set. Every name must match one given to
	 * method_32117 in getTexturedModelData, under the same parent; for example RightArm, LeftArm
	 * and Head are all looked up under bone22, where the builder attached them.
	 */
	public DemogorgonModel(class_630 root) {
		this.Body = root.method_32086("Body");
		this.bone23 = Body.method_32086("bone23");
		this.bone21 = bone23.method_32086("bone21");
		this.bone22 = bone21.method_32086("bone22");
		this.RightArm = bone22.method_32086("RightArm");
		this.bone17 = RightArm.method_32086("bone17");
		this.bone18 = bone17.method_32086("bone18");
		this.LeftArm = bone22.method_32086("LeftArm");
		this.bone20 = LeftArm.method_32086("bone20");
		this.bone19 = bone20.method_32086("bone19");
		this.Head = bone22.method_32086("Head");
		this.MainHead = Head.method_32086("MainHead");
		this.bone4 = MainHead.method_32086("bone4");
		this.bone5 = bone4.method_32086("bone5");
		this.bone6 = bone5.method_32086("bone6");
		this.bone13 = MainHead.method_32086("bone13");
		this.bone14 = bone13.method_32086("bone14");
		this.bone15 = bone14.method_32086("bone15");
		this.bone3 = MainHead.method_32086("bone3");
		this.bone = bone3.method_32086("bone");
		this.bone2 = bone.method_32086("bone2");
		this.bone7 = MainHead.method_32086("bone7");
		this.bone8 = bone7.method_32086("bone8");
		this.bone9 = bone8.method_32086("bone9");
		this.bone10 = MainHead.method_32086("bone10");
		this.bone11 = bone10.method_32086("bone11");
		this.bone12 = bone11.method_32086("bone12");
		this.bone16 = MainHead.method_32086("bone16");
		this.Neck = Head.method_32086("Neck");
		// The legs hang from bone23 rather than bone22, so they lie outside the bone21 and bone22
		// chain that carries the arms and head.
		this.LeftLeg = bone23.method_32086("LeftLeg");
		this.bone24 = LeftLeg.method_32086("bone24");
		this.bone25 = bone24.method_32086("bone25");
		this.RightLeg = bone23.method_32086("RightLeg");
		this.bone26 = RightLeg.method_32086("bone26");
		this.bone27 = bone26.method_32086("bone27");
	}

	/**
	 * Each method_32117 call adds a named child under the part it is called on and returns that
	 * child, so the local variables hold the parents for later calls. Parts built from a bare
	 * class_5606.method_32108() have no box of their own and only place their children. Where a
	 * box is given, method_32101 sets its UV offset and method_32098 sets its origin and size.
	 */
	public static class_5607 getTexturedModelData() {
		class_5609 modelData = new class_5609();
		class_5610 modelPartData = modelData.method_32111();

		// Body is the only child added to the root, so every other part hangs under it, which lets
		// method_2828 and method_32008 reach the model through Body alone.
		class_5610 Body = modelPartData.method_32117("Body", class_5606.method_32108(), class_5603.method_32090(-1.6F, 4.7F, 0.0F));
		class_5610 bone23 = Body.method_32117("bone23", class_5606.method_32108(), class_5603.method_32090(1.1F, 2.5479F, -0.2674F));
		bone23.method_32117("cube_r1", class_5606.method_32108().method_32101(0, 5).method_32098(-2.1F, -2.25F, -1.0F, 4.2F, 4.5F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.1309F, 0.0F, 0.0F));
		// bone21 and bone22 stack on bone23 at y offsets of -1.5479 and then -2.1957, each
		// measured from its parent's pivot.
		class_5610 bone21 = bone23.method_32117("bone21", class_5606.method_32108(), class_5603.method_32090(-0.1F, -1.5479F, -0.3326F));
		// cube_r2 and cube_r3 have the same size, and their second and third angles have opposite
		// signs (0.0227 and -0.1731 against -0.0227 and 0.1731), so the two boxes mirror each
		// other.
		bone21.method_32117("cube_r2", class_5606.method_32108().method_32101(12, 9).method_32098(-1.8126F, -3.15F, -0.8695F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.1289F, 0.0227F, -0.1731F));
		bone21.method_32117("cube_r3", class_5606.method_32108().method_32101(14, 0).method_32098(0.0126F, -3.15F, -0.8695F, 2.0F, 3.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.1289F, -0.0227F, 0.1731F));
		bone21.method_32117("cube_r4", class_5606.method_32108().method_32101(12, 5).method_32098(-2.3F, -2.0F, -1.0F, 3.6F, 2.0F, 2.0F, new class_5605(0.0F)),
				class_5603.method_32091(0.6F, -0.7F, 0.05F, 0.1309F, 0.0F, 0.0F));
		class_5610 bone22 = bone21.method_32117("bone22", class_5606.method_32108(), class_5603.method_32090(0.1F, -2.1957F, -0.3653F));
		bone22.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 0).method_32098(-2.5F, -1.5F, -1.0F, 5.0F, 3.0F, 2.0F, new class_5605(0.25F)),
				class_5603.method_32091(0.0F, -2.0F, 0.0F, 0.1309F, 0.0F, 0.0F));
		// Each arm pivot combines with its first child to give one shared height: RightArm's
		// 6.8957 plus bone17's -9.5 is -2.6043, and LeftArm's -1.5043 plus bone20's -1.1 is also
		// -2.6043. Changing one outer pivot alone would therefore put the arms at different
		// heights.
		class_5610 RightArm = bone22.method_32117("RightArm", class_5606.method_32108(), class_5603.method_32090(-4.6F, 6.8957F, 0.4653F));
		class_5610 bone17 = RightArm.method_32117("bone17", class_5606.method_32108(), class_5603.method_32090(2.4F, -9.5F, -0.5F));
		bone17.method_32117("cube_r6", class_5606.method_32108().method_32101(12, 22).method_32098(-1.1414F, -0.7103F, -0.5038F, 1.0F, 7.0F, 1.0F, new class_5605(0.32F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.1731F, -0.0227F, 0.1289F));
		// bone18 sits 6.3 along y from bone17, near the far end of cube_r6's 7-unit box, so the
		// second box continues from the first; bone19 does the same at 6.4 under bone20.
		class_5610 bone18 = bone17.method_32117("bone18", class_5606.method_32108(), class_5603.method_32090(-1.5F, 6.3F, 1.0F));
		bone18.method_32117("cube_r7", class_5606.method_32108().method_32101(4, 17).method_32098(-0.5012F, 0.0879F, -0.5233F, 1.0F, 7.0F, 1.0F, new class_5605(0.32F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.303F, 0.0393F, 0.1249F));
		class_5610 LeftArm = bone22.method_32117("LeftArm", class_5606.method_32108(), class_5603.method_32090(3.5F, -1.5043F, 0.4653F));
		class_5610 bone20 = LeftArm.method_32117("bone20", class_5606.method_32108(), class_5603.method_32090(-0.7F, -1.1F, -0.5F));
		bone20.method_32117("cube_r8", class_5606.method_32108().method_32101(8, 17).method_32098(-0.4534F, -0.7886F, -0.5038F, 1.0F, 7.0F, 1.0F, new class_5605(0.32F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.1731F, 0.0227F, -0.1289F));
		class_5610 bone19 = bone20.method_32117("bone19", class_5606.method_32108(), class_5603.method_32090(0.7F, 6.4F, 1.0F));
		bone19.method_32117("cube_r9", class_5606.method_32108().method_32101(12, 14).method_32098(-0.2795F, -0.1111F, -0.5534F, 1.0F, 7.0F, 1.0F, new class_5605(0.32F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.303F, -0.0393F, -0.1249F));
		class_5610 Head = bone22.method_32117("Head", class_5606.method_32108(), class_5603.method_32090(0.0F, -3.5043F, -0.0347F));
		// MainHead carries its own 3-unit cube centred on its pivot, running from -1.5 to 1.5 on
		// each axis, and the face chains below attach to it.
		class_5610 MainHead = Head.method_32117("MainHead", class_5606.method_32108().method_32101(0, 11).method_32098(-1.5F, -1.5F, -1.5F, 3.0F, 3.0F, 3.0F, new class_5605(0.1F)),
				class_5603.method_32090(0.0F, -2.7F, -0.3F));
		// Five three-segment chains follow (bone4-5-6, bone13-14-15, bone3-bone-bone2, bone7-8-9,
		// bone10-11-12), each rooted on MainHead and turned only by its third angle. Within a
		// chain, each child's x offset equals its parent box's x size, so the segments join end to
		// end. For example, bone4 is 2.0 wide and bone5 sits at x 2.0, while bone13 is 1.0 wide
		// and bone14 sits at x 1.0.
		class_5610 bone4 = MainHead.method_32117("bone4", class_5606.method_32108().method_32101(16, 24).method_32098(0.0F, -1.25F, -0.25F, 2.0F, 2.5F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32091(-0.5F, 0.8F, -1.2F, 0.0F, 0.0F, 2.4871F));
		class_5610 bone5 = bone4.method_32117("bone5", class_5606.method_32108().method_32101(22, 28).method_32098(0.0F, -1.75F, 0.0F, 2.0F, 3.0F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 0.25F, -0.25F));
		bone5.method_32117("bone6", class_5606.method_32108().method_32101(30, 3).method_32098(0.0F, -1.35F, 0.0F, 0.5F, 2.2F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, -0.05F, 0.0F));
		// The third angle of -1.5708 radians is a quarter turn, so this chain's x direction lies
		// along MainHead's y axis.
		class_5610 bone13 = MainHead.method_32117("bone13", class_5606.method_32108().method_32101(0, 29).method_32098(0.0F, -1.0F, 0.0F, 1.0F, 2.0F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, -1.6F, -1.45F, 0.0F, 0.0F, -1.5708F));
		class_5610 bone14 = bone13.method_32117("bone14", class_5606.method_32108().method_32101(26, 25).method_32098(0.0F, -1.25F, 0.0F, 2.0F, 2.5F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(1.0F, 0.0F, 0.0F));
		bone14.method_32117("bone15", class_5606.method_32108().method_32101(0, 26).method_32098(0.0F, -0.85F, 0.0F, 0.5F, 1.7F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, -0.05F, 0.0F));
		class_5610 bone3 = MainHead.method_32117("bone3", class_5606.method_32108().method_32101(2, 26).method_32098(0.0F, -1.0F, 0.0F, 2.0F, 2.5F, 0.5F, new class_5605(0.01F)),
				class_5603.method_32091(0.5F, 0.55F, -1.45F, 0.0F, 0.0F, 0.6545F));
		class_5610 bone = bone3.method_32117("bone", class_5606.method_32108().method_32101(27, 28).method_32098(0.0F, -1.25F, 0.0F, 2.0F, 3.0F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 0.0F, 0.0F));
		bone.method_32117("bone2", class_5606.method_32108().method_32101(30, 0).method_32098(0.0F, -0.85F, 0.0F, 0.5F, 2.45F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, -0.05F, 0.0F));
		class_5610 bone7 = MainHead.method_32117("bone7", class_5606.method_32108().method_32101(21, 25).method_32098(0.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.5F, new class_5605(-0.01F)),
				class_5603.method_32091(-0.75F, -0.85F, -1.45F, 0.0F, 0.0F, -2.7053F));
		class_5610 bone8 = bone7.method_32117("bone8", class_5606.method_32108().method_32101(17, 29).method_32098(0.0F, -1.25F, 0.0F, 2.0F, 2.5F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 0.0F, 0.0F));
		bone8.method_32117("bone9", class_5606.method_32108().method_32101(30, 6).method_32098(0.0F, -0.85F, 0.0F, 0.5F, 1.7F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, -0.05F, 0.0F));
		class_5610 bone10 = MainHead.method_32117("bone10", class_5606.method_32108().method_32101(7, 26).method_32098(0.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.5F, new class_5605(-0.01F)),
				class_5603.method_32091(0.5F, -0.85F, -1.45F, 0.0F, 0.0F, -0.4363F));
		class_5610 bone11 = bone10.method_32117("bone11", class_5606.method_32108().method_32101(7, 29).method_32098(0.0F, -1.25F, 0.0F, 2.0F, 2.5F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, 0.0F, 0.0F));
		bone11.method_32117("bone12", class_5606.method_32108().method_32101(30, 9).method_32098(0.0F, -0.85F, 0.0F, 0.5F, 1.7F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32090(2.0F, -0.05F, 0.0F));
		// bone16 is a single box with no children, unlike the five chains beside it.
		MainHead.method_32117("bone16", class_5606.method_32108().method_32101(29, 18).method_32098(-1.5F, -0.75F, -0.25F, 1.0F, 1.5F, 0.5F, new class_5605(0.0F)),
				class_5603.method_32091(0.05F, 1.1F, -1.1F, 0.0F, 0.0F, -1.5708F));
		// Neck is a sibling of MainHead under Head, so angles written to Head turn both together.
		// Its two boxes mirror each other in the second and third angles (0.0338 and -0.2597
		// against -0.0338 and 0.2597).
		class_5610 Neck = Head.method_32117("Neck", class_5606.method_32108(), class_5603.method_32090(1.1F, 1.0F, 1.0F));
		Neck.method_32117("cube_r10", class_5606.method_32108().method_32101(22, 4).method_32098(-1.0F, -3.2F, -1.0F, 2.0F, 2.2F, 2.0F, new class_5605(0.1F)),
				class_5603.method_32091(-0.2F, 1.0F, -0.9F, 0.1265F, 0.0338F, -0.2597F));
		Neck.method_32117("cube_r11", class_5606.method_32108().method_32101(22, 0).method_32098(-1.0F, -3.3F, -1.0F, 2.0F, 2.2F, 2.0F, new class_5605(0.1F)),
				class_5603.method_32091(-2.0F, 1.1F, -0.9F, 0.1265F, -0.0338F, 0.2597F));

		// Each leg pivot combines with its first child to give the same height: 8.7521 plus -7.0
		// is 1.7521 for both legs. Adding bone23's 2.5479 inside Body puts both upper leg boxes at
		// y 4.3 from Body's pivot; the two legs differ only in x, at 1.2 and -1.4.
		class_5610 LeftLeg = bone23.method_32117("LeftLeg", class_5606.method_32108(), class_5603.method_32090(1.2F, 8.7521F, 0.3674F));
		class_5610 bone24 = LeftLeg.method_32117("bone24", class_5606.method_32108(), class_5603.method_32090(0.0F, -7.0F, 0.0F));
		bone24.method_32117("cube_r12", class_5606.method_32108().method_32101(20, 16).method_32098(-0.8F, 0.1F, -1.0F, 1.8F, 7.0F, 1.8F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));
		// bone25 is shifted -0.7 in x and its cube_r13 is moved back by 0.7, so its box lines up
		// in x with cube_r12. On the other leg, bone27 has no x shift and cube_r15 has none
		// either.
		class_5610 bone25 = bone24.method_32117("bone25", class_5606.method_32108(), class_5603.method_32090(-0.7F, 7.0F, -1.0F));
		bone25.method_32117("cube_r13", class_5606.method_32108().method_32101(3, 16).method_32098(-0.8F, 0.0436F, -0.301F, 1.8F, 8.0F, 1.8F, new class_5605(0.0F)),
				class_5603.method_32091(0.7F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));
		class_5610 RightLeg = bone23.method_32117("RightLeg", class_5606.method_32108(), class_5603.method_32090(-1.4F, 8.7521F, 0.3674F));
		class_5610 bone26 = RightLeg.method_32117("bone26", class_5606.method_32108(), class_5603.method_32090(0.0F, -7.0F, 0.0F));
		bone26.method_32117("cube_r14", class_5606.method_32108().method_32101(20, 8).method_32098(-0.8F, 0.1F, -1.0F, 1.8F, 7.0F, 1.8F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, -0.0436F, 0.0F, 0.0F));
		class_5610 bone27 = bone26.method_32117("bone27", class_5606.method_32108(), class_5603.method_32090(0.0F, 7.0F, -1.0F));
		bone27.method_32117("cube_r15", class_5606.method_32108().method_32101(13, 13).method_32098(-0.8F, 0.0436F, -0.301F, 1.8F, 8.0F, 1.8F, new class_5605(0.0F)),
				class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0436F, 0.0F, 0.0F));
		// method_32110 pairs the tree with the numbers 32 and 32, and every method_32101 offset
		// above stays below 32.
		return class_5607.method_32110(modelData, 32, 32);
	}

	/**
	 * The steps run in a fixed order, and each later step writes on top of what the earlier ones
	 * left. First comes the method_41923 pass, then the head angles, then the animations. So any
	 * animation that touches Head is applied after setHeadAngles.
	 */
	@Override
	public void method_2819(DemogorgonEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// method_32008 returns Body, so method_41923 runs on each part that method_32088 yields
		// from Body, before any angle is written this frame.
		this.method_32008().method_32088().forEach(class_630::method_41923);

		this.setHeadAngles(netHeadYaw, headPitch);

		// The run branch is chosen when method_37268 of the entity's method_18798 value is above
		// 0.005, or when the entity is angry. An angry entity therefore runs even when that value
		// is 0, while a calm entity at 0.004 takes the walk branch.
		boolean isRunning = entity.method_18798().method_37268() > 0.005 || entity.isAngry();
		// Neither cycle is applied while runAttackAnimationState.method_41327() is true, so walk
		// and run are never layered under the run attack; both branches pass the same 2f and 2.5f.
		if (isRunning && !entity.runAttackAnimationState.method_41327()) {
			this.method_48741(demogorgonmodelAnimation.run, limbSwing, limbSwingAmount, 2f, 2.5f);
		} else if (!entity.runAttackAnimationState.method_41327()) {
			this.method_48741(demogorgonmodelAnimation.walk, limbSwing, limbSwingAmount, 2f, 2.5f);
		}
		// Both portal animations are applied every frame, whatever state the entity is in, with
		// portalin applied after portalout.
		this.method_43782(entity.portaloutAnimationState, demogorgonmodelAnimation.portalout, ageInTicks, 1f);
		this.method_43782(entity.portalinAnimationState, demogorgonmodelAnimation.portalin, ageInTicks, 1f);
		// While portaloutAnimationState.method_41327() is true, idle, attack and runAttack are all
		// skipped, so only the cycle chosen above and the two portal animations act on the parts.
		if (!entity.portaloutAnimationState.method_41327()) {
			this.method_43782(entity.idleAnimationState, demogorgonmodelAnimation.idle, ageInTicks, 1f);
			this.method_43782(entity.attackAnimationState, demogorgonmodelAnimation.attack, ageInTicks, 1f);
			this.method_43782(entity.runAttackAnimationState, demogorgonmodelAnimation.runAttack, ageInTicks, 1f);
		}
	}

	/**
	 * Bounds yaw to [-30, 30] and pitch to [-25, 45] with method_15363, then converts degrees to
	 * radians. For example, a yaw of 50 becomes 30 and then 30 * 0.017453292 ≈ 0.5236, while a
	 * pitch of -40 becomes -25 and then about -0.4363.
	 */
	private void setHeadAngles(float headYaw, float headPitch) {
		headYaw = class_3532.method_15363(headYaw, -30f, 30f);
		headPitch = class_3532.method_15363(headPitch, -25f, 45f);
		// Only Head is written, so its children MainHead and Neck turn with it.
		this.Head.field_3675 = headYaw * 0.017453292F;
		this.Head.field_3654 = headPitch * 0.017453292F;
	}

	/**
	 * Passes the matrices, vertex consumer, light, overlay and colour values to Body's
	 * method_22699 alone, since every other part sits under Body in the tree.
	 */
	public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
		Body.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
	}

    /**
     * Returns Body as the model's root; method_2819 walks the parts starting from this value.
     */
    public class_630 method_32008() {
        return Body;
    }
}
