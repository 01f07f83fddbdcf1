package com.game.logic.world.entities.objects.enemies.units.behaviors;

import com.a.a.b.CollisionListener;
import com.game.logic.effects.Effects;
import com.a.c.f.a.b.j.BodyActor;
import com.game.logic.world.entities.objects.enemies.units.Enemy;
import com.game.logic.world.entities.objects.sensors.SensorBody;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// Classe para definir o comportamento de seguimento em um inimigo.
public final class FollowBehavior extends CollisionListener {
    private Enemy enemy;                                                                            // Inimigo associado ao comportamento de seguimento.
    private float maxSpeed = 20;                                                                    // Velocidade máxima de movimento.
    private boolean active;                                                                         // Estado ativo/inativo do comportamento.

    public FollowBehavior(Enemy enemy) {
        super(enemy.getEntity()); // Passa a entidade do inimigo para a classe base.
        this.enemy = enemy;
    }

    @Override
    public final void onStart() {
        this.active = true; // Define o comportamento como ativo.
    }

    @Override
    public final void update(float delta) {
        if (this.enemy.getBody() == null) return; // Se o corpo for nulo, sai do método.

        if (active) { // Se o comportamento estiver ativo.
            // Obtém a posição do corpo e calcula o vetor em relação ao alvo.
            Vector2 position = enemy.getBody().getPosition();
            Vector2 direction = position.cpy().sub(enemy.getTarget());
            float distance = direction.len(); // Calcula a distância ao alvo.

            // Define a rotação do inimigo com base na direção.
            if (direction.x != 0) {
                enemy.name.setAngle(direction.angleDeg() + 180);
            }

            // Verifica se o passo deste quadro ultrapassa a distância.
            if (!(direction.nor().scl(maxSpeed).scl(delta).len() > distance)) { // Caso não ultrapasse...
                enemy.getTarget().add(direction); // Move o alvo em direção à posição.
                return;
            }

            // Para o movimento conforme o tipo do corpo.
            switch (enemy.getBodyType()) {
                case ACTOR -> (((BodyActor)
                        enemy.getBody())).controller.stop();

                case SENSOR -> ((SensorBody) enemy.getBody()).isActive.stop();
            }

            // Se o nome atual não for o mesmo de decodedStrings[3].
            if (!enemy.name.getName().equals(decodedStrings[3])) {
                // Muda o estado do comportamento para "inativo".
                active = false;
                // Define o nome especificado, sem repetição e com velocidade 1.
                enemy.name.setFixture(decodedStrings[4], false, 1f);
                // Aplica o efeito com o estado do inimigo.
                Effects.applyEffect(decodedStrings[5], enemy.getState());
            }
        }
    }

    public static byte[] keyData;

    static {
        initKeyBytes();
    }

    public static void initKeyBytes() {
        // Inicializando o array de bytes com valores específicos.
        keyData = new byte[16];
        // Cada byte é definido com uma operação XOR e um valor em hexadecimal.
        keyData[5] = (byte) (0x1D03 ^ -852159736735326925L);
        keyData[7] = (byte) (0x38DF ^ -6106167898215008016L);
        keyData[14] = (byte) (0xFFFFD8A7 ^ 0x275F);
        keyData[12] = (byte) (0x41F2 ^ 6488488578186756506L);
        // Aqui o valor de byte é negativo devido ao valor em hexadecimal ser maior que 0x7F.
        keyData[13] = (byte) (9077487214878786272L ^ 0xFFFFFD5B);
        keyData[8] = (byte) (-7913480240767140174L ^ 0x7ECE);
        keyData[4] = (byte) (0x3B8 ^ -5269404180421803045L);
        keyData[1] = (byte) (0xFFFF9D56 ^ -4520531646876720432L);
        keyData[6] = (byte) (0x5BE8 ^ 0x5BE9);
        keyData[11] = (byte) (0x1646 ^ 0x165C);
        keyData[0] = (byte) (6948834485915904912L ^ 0xFFFF9447);
        keyData[9] = (byte) (0xFFFFE295 ^ -292013525079941826L);
        keyData[15] = (byte) (0xFFFFB036 ^ 0x4FA6);
        keyData[10] = (byte) (0x4C92 ^ -3431023642178204429L);
        keyData[3] = (byte) (7768144564719719961L ^ 0x1613);
        keyData[2] = (byte) (0x78D1 ^ 255242931374422219L);
    }

    // Método usado para decodificar uma string criptografada.
    public static String decrypt(String base64Input, String password, byte[] keyBytes) {
        if (base64Input.isEmpty()) return "";
        try {

            // Decodifica a string Base64 em um array de bytes.
            byte[] decodedBytes = Base64.getDecoder().decode(base64Input);

            // Cria um array de bytes para o salt, que é usado para tornar a chave derivada mais segura.
            byte[] salt = new byte[16];
            // Inicializa o salt com valores fixos, sobrescritos pela cópia abaixo.
            salt[12] = (byte) 0x00;
            salt[9] = (byte) 0x00;
            salt[2] = (byte) 0x00;

            salt[0] = (byte) 0x00;
            salt[11] = (byte) 0x00;
            salt[7] = (byte) 0x00;

            salt[10] = (byte) 0x00;
            salt[1] = (byte) 0x00;
            salt[3] = (byte) 0x00;

            salt[4] = (byte) 0x00;
            salt[15] = (byte) 0x00;
            salt[5] = (byte) 0x00;

            salt[6] = (byte) 0x00;
            salt[13] = (byte) 0x00;
            salt[8] = (byte) 0x00;

            // Cria um array para armazenar os dados criptografados.
            byte[] encryptedData = new byte[decodedBytes.length - 32];
            // Copia os primeiros 16 bytes de decodedBytes para o salt.
            System.arraycopy(decodedBytes, 0, salt, 0, 16);
            // Copia os bytes a partir da posição 32 de decodedBytes para encryptedData.
            System.arraycopy(decodedBytes, 32, encryptedData, 0, decodedBytes.length - 32);

            // Especifica os parâmetros para a derivação da chave, incluindo a senha, o salt e o número de iterações.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), salt, 1976, 256);
            // Cria uma fábrica de chaves secretas.
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            // Gera a chave derivada a partir da especificação.
            byte[] derivedKey = keyFactory.generateSecret(pbeKeySpec).getEncoded();

            // Cria uma chave secreta AES baseada na chave derivada.
            SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, "AES");
            // Cria uma instância do cifrador.
            Cipher cipher = Cipher.getInstance("");
            // Especifica o IV (vetor de inicialização).
            IvParameterSpec ivParameterSpec = new IvParameterSpec(keyBytes);

            // Inicializa o cifrador para descriptografia.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Finaliza a descriptografia e obtém o texto original.
            byte[] decryptedBytes = cipher.doFinal(encryptedData);

            // Retorna o texto descriptografado como uma string.
            return new String(decryptedBytes, "");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T{
        throw (T) t;
    }

    public static String[] decodedStrings;
    static {
        initDecodedStrings();
    }

    public static void initDecodedStrings() {
        // Prepara um array para armazenar strings decodificadas com um tamanho específico.
        decodedStrings = new String[6];

        // Decodifica strings a partir dos dados fornecidos usando a função decrypt.
        decodedStrings[0] = decrypt("", "", keyData);

        decodedStrings[1] = decrypt("", "", keyData);
        decodedStrings[3] = decrypt("", "", keyData);
        decodedStrings[2] = decrypt("", "", keyData);
        decodedStrings[5] = decrypt("", "", keyData);
        decodedStrings[4] = decrypt("", "", keyData);
    }

}
